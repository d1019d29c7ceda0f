/* Stand-in for the support design library (served only from Google's Maven), which the smart-refresh kernel checks
   its content against: the app has no CoordinatorLayout, so nothing is one. */
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}

/* Stand-in for the Android support library (served only from Google's Maven), which the smart-refresh kernel on Central
   is compiled against: the support name of AndroidX's NestedScrollingChildHelper, which it is. */
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}

/* Stand-in for the Android support library (served only from Google's Maven), which the smart-refresh kernel on Central
   is compiled against: the support name of AndroidX's NestedScrollingParentHelper, which it is. */
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}

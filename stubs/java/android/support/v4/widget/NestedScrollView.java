/* Stand-in for the Android support library (served only from Google's Maven), which the smart-refresh kernel on Central
   is compiled against: the support name of AndroidX's NestedScrollView, which it is. */
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}

/* Stand-in for the Android support library (served only from Google's Maven), which the smart-refresh kernel on Central
   is compiled against: the support name of AndroidX's ViewPager, which it is. */
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}

/* Stand-in for the Android support library (served only from Google's Maven), which the smart-refresh kernel on Central
   is compiled against: the support name of AndroidX's ViewCompat, which it is. */
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
}

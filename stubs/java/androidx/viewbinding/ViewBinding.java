/* Stand-in for AndroidX ViewBinding's one interface (androidx.viewbinding is served only from Google's Maven):
   a generated binding hands out the root of the views it bound. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

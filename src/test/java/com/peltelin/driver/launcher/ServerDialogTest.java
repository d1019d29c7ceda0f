/*
 * Shows a server-described dialog, with a title, content and two buttons, through the dialog
 * service's two styles. With the default config the service builds a bottom-style Kf fragment.
 * After it is re-initialised with dialog style 1, it builds an HH fragment. The helper show waits
 * for the shown dialog, checks its texts, taps the highlighted button and waits for the dismissal.
 * Every tap records the pressed button's type in a shared list.
 */
package com.peltelin.driver.launcher;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.didi.sdk.business.api.DialogService;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.api.model.dialog.DialogConfig;
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment;
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment;
import com.didi.sdk.foundation.net.backend.LocalBackend;
import com.google.gson.Gson;
import com.peltelin.driver.home.main.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ServerDialogTest {

    /**
     * Button type 1, Check now, is the highlighted one; type 2 is Later.
     */
    private static final String DIALOG = "{\"title\":\"Safety check\",\"content\":\"Please check your car\",\"button\":["
            + "{\"text\":\"Check now\",\"type\":1,\"is_highlight\":true},{\"text\":\"Later\",\"type\":2}]}";

    @Test
    public void serverDialogOfEachStyleShowsThroughItsFactoryWithItsButtons() {
        LocalBackend.start();
        MainActivity home = LaunchFlow.loginToHome().get();
        List<Integer> clicked = new ArrayList<>();

        assertEquals(KfDialogFragment.class, show(home, clicked).getClass());
        // Re-initialising with dialog style 1 switches the factory to the other fragment class for
        // the next dialog.
        DialogService.getInstance().init(new DialogConfig.Builder().app(RuntimeEnvironment.getApplication()).dialogStyle(1).build());
        assertEquals(HHDialogFragment.class, show(home, clicked).getClass());
        // Each run tapped Check now, so each recorded type 1.
        assertEquals(Arrays.asList(1, 1), clicked);
    }

    /** Shows the server's dialog, checks its texts (the type-2 button first) and taps "Check now". */
    private static Fragment show(MainActivity home, List<Integer> clicked) {
        DialogService.getInstance().showDialog(home, new Gson().fromJson(DIALOG, DialogInfo.class),
                (type, schemeType, key) -> clicked.add(type));
        // Keeps the last showing dialog fragment found; the array lets the waiting lambda hand it
        // back.
        DialogFragment[] shown = new DialogFragment[1];
        LaunchFlow.waitUntil(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Needs both a created dialog and isShowing, because a fragment can be added
                // before its dialog appears.
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    shown[0] = (DialogFragment) f;
                }
            }
            return shown[0] != null;
        });
        View root = shown[0].getDialog().getWindow().getDecorView();
        assertEquals(Arrays.asList("Safety check", "Please check your car", "Later", "Check now"), LaunchFlow.texts(root));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // a driver reads before tapping: no fast repeat click
        find(root, "Check now").performClick();
        // The fragment is no longer added once the button tap has dismissed it.
        LaunchFlow.waitUntil(() -> !shown[0].isAdded());
        return shown[0];
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null when none is found. contentEquals compares the text to the string as a character
     * sequence.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof check in the loop condition means views that are not groups are not
        // searched further.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

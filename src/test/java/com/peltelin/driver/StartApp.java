/*
 * Drives the app under Robolectric from its launcher intent and prints where it lands, asserting
 * nothing. It builds the launcher activity and lets the main looper run. If the start.click
 * property is set, it clicks that view in the showing dialog, or else in the activity. It then
 * builds each started activity in turn until none is queued or one does not resolve, and prints
 * the last activity's class, its visible texts and those of any showing dialog.
 */
package com.peltelin.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android does, from the manifest's launcher intent, and prints the activity it reaches and the
 * texts on its screen. With -Dstart.click=<view id name> it clicks that view (e.g. privacy_agree) and follows on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        settle();
        // An unset or empty property skips the click; otherwise the current screen is printed
        // first so the output shows what was there before it.
        String click = System.getProperty("start.click");
        if (click != null && !click.isEmpty()) {
            print(activity);
            // An unknown name gives id 0, so no view is found and performClick fails with a
            // NullPointerException.
            int id = activity.getResources().getIdentifier(click, "id", activity.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View target = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : activity.findViewById(id);
            System.out.println("click " + click);
            target.performClick();
            settle();
        }
        Intent next;
        // Each pass takes one intent off the application's started-activity queue, and setup() of
        // the new page may queue more, so the walk goes on until the queue is empty.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            android.content.pm.ResolveInfo target =
                    RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
            // An intent no installed activity resolves stops the walk; the last page built is the
            // one printed.
            if (target == null) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(target.activityInfo.name)
                    .asSubclass(Activity.class), next).setup().get();
            settle();
        }
        print(activity);
    }

    private static void settle() throws InterruptedException {
        // A hundred rounds of idle plus a 10 ms sleep, about one second, give work posted from
        // other threads time to reach the main looper and run.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void print(Activity activity) {
        System.out.println("activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        texts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + dialog.getClass().getName());
            texts(dialog.getWindow().getDecorView());
        }
    }

    private static void texts(View view) {
        // Visibility is checked only on the view itself, not its parents, so a visible TextView
        // inside a gone container still prints. Buttons print too, being TextViews.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

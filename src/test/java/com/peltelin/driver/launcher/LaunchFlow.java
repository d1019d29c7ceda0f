package com.peltelin.driver.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import com.didi.sdk.business.api.DriverInfoService;
import com.peltelin.driver.home.main.MainActivity;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the launcher as Android does and waits for the work it hands to other threads. */
public final class LaunchFlow {

    private LaunchFlow() {
    }

    static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    static ActivityController<LauncherActivity> launch() {
        return Robolectric.buildActivity(LauncherActivity.class, launcherIntent()).setup();
    }

    /** Runs the main looper until the condition holds (at most 30 s). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the app for a driver who has agreed and logged in, and opens the home page it leads to. */
    static MainActivity home() {
        RuntimeEnvironment.getApplication().getSharedPreferences("privacy_permis_v2", 0).edit()
                .putBoolean("privacy_agreed", true).commit();
        DriverInfoService.INSTANCE.onLogin("1", "13800000000");
        launch();
        Intent[] main = new Intent[1];
        waitUntil(() -> (main[0] = nextStarted()) != null);
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
    }

    /** Opens a link as Android does: a VIEW intent to the activity of this app that the manifest gives it. */
    static Activity openLink(String link) throws ClassNotFoundException {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        return Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), view)
                .setup().get();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Agrees, logs in through the passport page and opens the home screen the relaunch starts. */
    static ActivityController<com.peltelin.driver.home.main.MainActivity> loginToHome() {
        launch();
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.peltelin.driver.R.id.privacy_agree).performClick();
        android.view.ViewGroup root = Robolectric.buildActivity(com.didi.sdk.foundation.passport.PassportLoginActivity.class,
                nextStarted()).setup().get().findViewById(android.R.id.content);
        android.view.ViewGroup form = (android.view.ViewGroup) root.getChildAt(0);
        form.getChildAt(form.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(LauncherActivity.class, nextStarted()).setup();
        Intent[] home = new Intent[1];
        waitUntil(() -> (home[0] = nextStarted()) != null
                && com.peltelin.driver.home.main.MainActivity.class.getName().equals(home[0].getComponent().getClassName()));
        return Robolectric.buildActivity(com.peltelin.driver.home.main.MainActivity.class, home[0]).setup();
    }

    /** Lays the view out on a phone-sized screen and returns the texts it shows, in order (empty ones left out). */
    static java.util.List<String> texts(android.view.View view) {
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(android.view.View view, java.util.List<String> texts) {
        if (view instanceof android.widget.TextView && view.isShown() && ((android.widget.TextView) view).length() > 0) {
            texts.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static int storedState() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("privacy_permis_v2", 0)
                .getInt("launcher_setup_page", 1);
    }
}

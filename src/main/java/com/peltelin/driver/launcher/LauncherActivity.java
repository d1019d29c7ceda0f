package com.peltelin.driver.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.LaunchRouter;
import com.didi.sdk.business.view.dialog.KfDialog;
import com.didi.sdk.tools.utils.FastClickUtil;
import com.didi.sdk.tools.utils.ThreadUtils;
import com.didichuxing.omega.sdk.analysis.OMGUserStateSetting;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.peltelin.driver.R;
import com.peltelin.driver.app.AppInitializer;
import com.peltelin.driver.master.BuildConfig;
import com.peltelin.driver.other.privacy.HandlePrivacyPermisSpUtil;
import com.peltelin.driver.other.privacy.PrivacyProtocolManager;
import com.peltelin.driver.other.privacy.PrivacyWebActivity;
import com.peltelin.driver.ui.PrivacyDialog;
import com.peltelin.driver.ui.PrivacyLinkListener;
import com.peltelin.driver.ui.PrivacyProtocolRejectedHomeActivity;
import com.peltelin.driver.util.PrivacyChecker;
import com.peltelin.driver.util.PrivacyStatUtil;
import com.peltelin.driver.util.SignChecker;

/**
 * Launcher Activity: runs the privacy agreement flow before entering the app.
 */
public class LauncherActivity extends FragmentActivity {

    private static final String TAG = "LauncherActivity";

    private PrivacyDialog mPrivacyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Started from the launcher while the task already exists: just finish.
        if (isLauncherIntent()) {
            // Return right after finish() so a duplicate launch never sets up the window or starts
            // the privacy flow.
            finish();
            return;
        }

        // Set fullscreen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Runs on every launch that is not dropped as a duplicate, before any privacy page is
        // chosen.
        PrivacyProtocolManager.INSTANCE
                .observeLoginState();

        // Run the check off the current call, then start the privacy flow
        ThreadUtils.runOnWorker(() -> {
            // The check runs on a worker thread; the page choice is posted back to the main thread
            // because it shows dialogs and starts activities.
            startPrivacyFlow();
        });
    }

    /**
     * Run the check, then proceed to the privacy/home flow.
     */
    private void startPrivacyFlow() {

        PrivacyChecker checker = new PrivacyChecker(this,
                AppInfoService.getInstance()
                        .getCheckConfig());

        // On a failed check the flow stops here, and this activity stays open with no page chosen.
        if (!checker.checkAndPrompt(this)) {
            return;
        }
        // Check passed, proceed
        ThreadUtils.runOnMain(() -> {
            handlePrivacyState();
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is bound to this activity's window, so it is closed before the activity goes
        // away.
        if (mPrivacyDialog != null && mPrivacyDialog.isShowing()) {
            mPrivacyDialog.dismiss();
            mPrivacyDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Determine action based on current privacy protocol state.
     */
    private void handlePrivacyState() {

        int state = PrivacyProtocolManager.INSTANCE
                .getLauncherSetupPage();

        // 2 and 3 are written by the dialog buttons below, so later launches skip the dialog. Any
        // value outside 1–4 shows nothing and leaves this activity open.
        switch (state) {
            case 1:
                showPrivacyDialog();
                break;
            case 2:
                enterMain();
                break;
            case 3:
                showRejectedHome();
                break;
            case 4:
                startDriverApp();
                break;
            default:
                break;
        }
    }

    private void showPrivacyDialog() {
        mPrivacyDialog = new PrivacyDialog(this);
        mPrivacyDialog.setLinkListener(new PrivacyLinkListener() {

            @Override
            public void onLinkClick(String title, String jumpUrl) {
                Intent intent = new Intent();
                intent.putExtra("title", title);
                intent.putExtra("jumpUrl", jumpUrl);
                intent.setClass(LauncherActivity.this, PrivacyWebActivity.class);
                startActivity(intent);
            }
        });

        mPrivacyDialog.setButtonListener(new KfDialog.OnButtonClickListener() {
            @Override
            public void onPositiveClick() {
                // Repeat taps are dropped so the state is not saved twice and no second activity
                // is started.
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Saved before leaving, so the next launch goes straight to enterMain.
                PrivacyProtocolManager.INSTANCE
                        .saveLauncherSetupPage(2);
                onPrivacyAgreed();
                // Track the choice
                PrivacyStatUtil.track(getResources()
                                .getString(R.string.hh_main_driver_privacy_agree_title,
                                        AppInfoService.getInstance()
                                                .getAppName()),
                        getString(R.string.hh_main_privacy_agree));
                // finish() has already been called, but the dialog is still showing and must be
                // closed here.
                mPrivacyDialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // Saved so that later launches open the rejected home page directly.
                PrivacyProtocolManager.INSTANCE
                        .saveLauncherSetupPage(3);
                onPrivacyRejected();
                // Track the choice
                PrivacyStatUtil.track(getResources()
                                .getString(R.string.hh_main_driver_privacy_agree_title,
                                        AppInfoService.getInstance()
                                                .getAppName()),
                        getString(R.string.hh_main_privacy_disagree));
                mPrivacyDialog.dismiss();
            }
        });

        mPrivacyDialog.show();

        // Omega: set user undetermined state
        OmegaSDK.setUserState(OMGUserStateSetting.OMGUserState.OMGUserStateUndetermined);
        PrivacyStatUtil.trackView(getResources()
                .getString(R.string.hh_main_driver_privacy_agree_title,
                        AppInfoService.getInstance()
                                .getAppName()));
    }

    /**
     * Proceed to main app after privacy agreement.
     */
    private void enterMain() {
        // Used both for state 2 at launch and right after the user agrees.
        PrivacyProtocolManager.INSTANCE.gotoLogin(this);
        finish();
    }

    /**
     * User disagreed with privacy policy -- show restricted home page.
     */
    private void showRejectedHome() {
        PrivacyProtocolManager.INSTANCE.log(
                "LauncherActivity onCreate() -> targetPage: LAUNCHER_SETUP_PAGE_BROWSE");
        PrivacyProtocolRejectedHomeActivity.start(this);
        finish();
    }

    /**
     * Initializes the app and hands the launch intent to the router.
     */
    private void startDriverApp() {
        // The APK must carry its flavour's signature; otherwise SignChecker's dialog ends the app.
        if (!new SignChecker(this, BuildConfig.FLAVOR).checkValid(this)) {
            return;
        }

        // Trigger initialization in AppInitializer
        AppInitializer.getInstance().onCreate();

        // Runs 3 s (3 * 1000 ms) after initialization is triggered.
        ThreadUtils.postDelayed(PrivacyStatUtil::onDelayedStart, 3 * 1000L);

        // The original launch intent is passed on so its extras reach the main flow.
        LaunchRouter.getInstance().startMain(this, getIntent());
        finish();
    }

    /**
     * Whether this is a launcher intent arriving while the task already exists.
     */
    private boolean isLauncherIntent() {
        // As task root this is a normal start, so only a MAIN/LAUNCHER intent in an existing task
        // counts as a duplicate.
        boolean isTaskRoot = isTaskRoot();
        if (isTaskRoot) {
            return false;
        }
        Intent intent = getIntent();
        return intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(intent.getAction());
    }

    /**
     * Called when user agrees to the privacy policy.
     */
    public void onPrivacyAgreed() {
        // The agreed flag is stored apart from the setup page state.
        HandlePrivacyPermisSpUtil.getInstance().setAgreed(true);

        // Enter main app
        enterMain();
    }

    /**
     * Called when user rejects the privacy policy.
     */
    public void onPrivacyRejected() {
        HandlePrivacyPermisSpUtil.getInstance().setAgreed(false);
        PrivacyProtocolRejectedHomeActivity.start(this);
        finish();
    }

    /**
     * The back key is ignored.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Starts the launcher activity, building the launch intent when none is given.
     *
     * @param context Context
     * @param intent  intent to start with, or null
     * @return always true
     */
    public static boolean start(Context context, Intent intent) {
        PrivacyProtocolManager.INSTANCE.log("LauncherActivity actionStart");
        // A null intent is replaced by the router's launch intent.
        if (intent == null) {
            intent = LaunchRouter.getInstance()
                    .getLaunchIntent(context);
        }
        // NEW_TASK with CLEAR_TASK makes this activity the task root, so isLauncherIntent returns
        // false despite the MAIN/LAUNCHER values set here.
        intent.setPackage(context.getPackageName());
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(context, LauncherActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        return true;
    }
}

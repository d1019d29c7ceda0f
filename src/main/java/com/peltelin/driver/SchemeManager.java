/*
 * Turns app-internal URIs into navigation. The URI's host and path are joined into a jump path,
 * and a switch maps that path to a service call or an activity start. Any path the switch does not
 * name is retried as an implicit VIEW intent limited to this app's package, after a router scheme
 * is swapped for the app scheme. isProcessSchemeUri runs the same path extraction without
 * navigating and reports whether the URI is one it recognizes or can resolve. The only state is a
 * lazily built singleton plus an enabled flag that callers set and read.
 */
package com.peltelin.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.setting.sdk.NavigationSettingManager;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.DialogService;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.DriverInfoServiceProvider;
import com.didi.sdk.business.api.HybridServiceProvider;
import com.didi.sdk.business.api.LocationServiceProvider;
import com.didi.sdk.business.api.LogServiceProvider;
import com.didi.sdk.business.api.LoginServiceProvider;
import com.didi.sdk.business.api.PageJumpService;
import com.didi.sdk.business.api.PermissionServiceProvider;
import com.didi.sdk.business.api.PermissionTracker;
import com.didi.sdk.business.api.PoiSelectServiceProvider;
import com.didi.sdk.business.api.QrScanServiceProvider;
import com.didi.sdk.business.api.ToastServiceProvider;
import com.didi.sdk.business.api.WebServiceProvider;
import com.didi.sdk.business.core.modesettings.api.ModeSettingsServiceProvider;
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity;
import com.didi.sdk.business.core.setting.NotificationSettingsActivity;
import com.didi.sdk.business.core.setting.PermissionManageActivity;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.foundation.hybrid.HybridPageLauncher;
import com.didi.sdk.foundation.permission.PermissionUtil;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.home.main.MainActivity;
import com.peltelin.driver.order_serving.tripend.view.TripEndActivity;
import com.peltelin.driver.util.DriverUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * des:解析URI类
 */
public class SchemeManager {

    public static final String TAG = "SchemeManager";
    /**
     * Query parameter that holds the target page address for the "web" jump path.
     */
    private static final String URL_PARAM = "url";

    private static final int TIMEOUT_MS = 3000;

    /**
     * Created on the first getInstance call and kept in this static field afterwards.
     */
    private static SchemeManager instance;

    /**
     * Only the two accessors below touch this flag; none of the dispatch methods here read it.
     */
    private boolean enabled = false;

    public static synchronized SchemeManager getInstance() {
        // The method is synchronized, so concurrent first calls cannot each build an instance; the
        // assignment creates one on the first call and returns the stored one after that.
        return instance = null == instance ? new SchemeManager() : instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void processSchemeUri(Context context, int type, String uri, String cmdArgs) {
        // Type 0 opens the string as a hybrid page with cmdArgs as page arguments. Any other type
        // parses it as a URI and dispatches by jump path, and cmdArgs is then ignored.
        if (type == 0) {
            HybridPageLauncher.launch(context, uri,
                    new HybridServiceProvider.PageConfig.Builder().setArgs(cmdArgs).build());
            return;
        }
        processSchemeUri(context, Uri.parse(uri));
    }

    public void processSchemeUri(Uri uri) {
        // The null context makes the dispatcher fall back to the current activity, or to the
        // application context if that activity is finishing.
        processSchemeUri(null, uri);
    }

    /**
     * 处理
     */
    public void processSchemeUri(Context context, Uri uri) {
        // Example: a URI with host "home" and path "/main" yields "home/main"; a URI with neither
        // host nor path yields an empty string, and the method returns without doing anything.
        String jumpPath = getJumpPath(uri);
        LogServiceProvider.getInstance().info( "processSchemeUri： jumpPath：" + jumpPath + ";uri:" + uri);
        if (TextUtil.isEmpty(jumpPath)) {
            return;
        }

        // Only a missing context is replaced; a context passed in by the caller is used as given,
        // even if it is not an Activity.
        if (context == null) {
            context = BaseRawActivity.getCurrentActivity();
            if (com.didi.sdk.tools.utils.ActivityUtil.isFinishing((Activity) context)) {
                context = ContextProviderService.getInstance().getAppContext();
            }
        }
        // Each case must match the whole host+path string exactly; query parameters are read from
        // uri separately where a case needs them.
        switch (jumpPath) {
            case "home/main":
                // The main screen is started only for a logged-in user when no activity is in
                // front; in every other state this path does nothing.
                if (LoginServiceProvider.getInstance().isLoggedIn()) {
                    if (null == BaseRawActivity.getFrontActivity()) {
                        Intent intentMainActivity = new Intent(context, MainActivity.class);
                        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a
                        // non-Activity context, such as the application-context fallback above.
                        if (!(context instanceof Activity)) {
                            intentMainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // CLEAR_TASK removes the activities already in the target task, so the
                        // main screen becomes its root.
                        intentMainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intentMainActivity);
                    }
                }
                break;
            case "home/qrscan":
                QrScanServiceProvider.getInstance().openScanner(BaseRawActivity.getCurrentActivity());
                break;
            case "passport/modifypwd":
                LoginServiceProvider.getInstance().openModifyPassword(context);
                break;
            case "web":
                // getQueryParameter already returns a decoded value, so the URLDecoder call
                // decodes a second time; a url sent percent-encoded twice reaches the web page in
                // plain form.
                String url = uri.getQueryParameter(URL_PARAM);
                if (!TextUtil.isEmpty(url)) {
                    try {
                        WebServiceProvider.getInstance().openWebPage(context, URLDecoder.decode(url, "UTF-8"));
                        LogServiceProvider.getInstance().debug("processSchemeUri： jump web  ");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "setting/navigation":
                // The navigation settings page is opened only from a FragmentActivity; with any
                // other context, including the application-context fallback, the request is
                // dropped.
                if (context != null && context instanceof FragmentActivity) {
                    // Example: scene=2 opens scene 2. A missing or empty scene keeps 0, and
                    // scene=abc is logged as an error and also keeps 0.
                    int scene = 0;
                    try {
                        String sceneStr = uri.getQueryParameter("scene");
                        if (!TextUtil.isEmpty(sceneStr)) {
                            scene = Integer.valueOf(sceneStr);
                        }

                    } catch (NumberFormatException e) {
                        LogServiceProvider.getInstance().error("TYPE_NAVI_SETTING-NumberFormatException");
                    }
                    NavigationSettingManager.getInstance(context).openSettingPage(context, scene);
                }
                break;
            case "home/caroutcheck":
                // The default of 3 is kept when scene is absent, because parseInt(null) throws
                // NumberFormatException, or when scene is not a number; scene=5 passes 5.
                int carType = 3;
                try {
                    carType = Integer.parseInt(uri.getQueryParameter("scene"));
                } catch (Exception e) {

                }

                com.didi.sdk.business.core.statedetection.api.StateDetectionServiceProvider.getInstance().openStateDetection(context, carType);
                break;
            case "home/setting":
                com.didi.sdk.business.core.setting.api.SettingServiceProvider setting = com.didi.sdk.business.core.setting.api.SettingServiceProvider.getInstance();
                // A null provider shows a "cannot click" toast instead of opening settings.
                if (setting == null) {
                    ToastServiceProvider.getInstance().showToast(R.string.hh_main_cannot_click_this_item);
                    break;
                }
                setting.openSetting(context);
                break;
            case "modesetting":
                ModeSettingsServiceProvider.getInstance().openModeSetting();
                break;
            case "orderpickhall":
                com.didi.sdk.business.core.orderselector.api.OrderSelectorServiceProvider.getInstance().openOrderHall(BaseRawActivity.getCurrentActivity());
                break;
            // The reservation detail paths are matched so that they do nothing; without these
            // cases they would reach the generic intent jump in default.
            case "orderpick/reservedetail":
            case "orderpick/reservedetail/tograb":
                break;
            case "home/checkrunningorder":
                // The result arrives later through the callback. A running order shows a warning,
                // no running order logs the user out with logout_scene 1, and a network error
                // shows a network toast.
                com.didi.sdk.business.core.broadorder.RunningOrderChecker.getInstance().check(new com.didi.sdk.business.core.broadorder.RunningOrderChecker.Callback() {
                    @Override
                    public void onHasRunningOrder() {
                        ToastServiceProvider.getInstance().showToast(R.string.hh_main_check_order_warning);
                    }

                    @Override
                    public void onNoRunningOrder() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("logout_scene", 1);
                        LoginServiceProvider.getInstance().logout(bundle);
                    }

                    @Override
                    public void onNetworkError() {
                        ToastServiceProvider.getInstance().showToast(R.string.hh_main_driver_sdk_local_err_network);
                    }
                });
                break;
            case "home/changephonenum":
                showChangePhoneDialog();
                break;

            case "UIApplicationOpenSettingsURLString":
                // setFlags replaces all flags with NEW_TASK, so the system settings screen opens
                // in its own task whatever kind of context is used.
                Intent intentToM = new Intent("android.settings.SETTINGS");
                intentToM.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentToM);
                break;
            case "home/message":
                // The message-box flag chooses between the SDK's message centre activity and this
                // app's own MsgBoxActivity.
                if (com.didi.sdk.business.core.msg.api.MsgServiceProvider.getInstance().isNewMsgBox()) {
                    LogServiceProvider.getInstance().info("消息中心新版本-processSchemeUri");
                    MsgBoxActivity.start(context);
                } else {
                    LogServiceProvider.getInstance().info("消息中心老版本-processSchemeUri");
                    com.peltelin.driver.msg.msgbox.MsgBoxActivity.start(context);
                }
                break;
            case "heatmap": // 热力图
                com.didi.sdk.business.core.hotmap.api.HotMapServiceProvider.getInstance().openHotMap(BaseRawActivity.getCurrentActivity());
                break;
            case "setting/contactcustomerservice" :
                DriverUtil.openCustomerService(context);
                break;
            case "order":
                // -1 means no valid scene: a missing or non-numeric scene leaves it at -1 and no
                // page opens. Example: order?scene=2&oid=x opens TripEndActivity with scene 2 and
                // oid "x"; without oid the extra is null.
                int scene = -1;
                try {
                    scene = Integer.parseInt(uri.getQueryParameter("scene"));
                } catch (Exception e) {
                }
                if (scene != -1) {
                    Intent itEnd = new Intent(context, TripEndActivity.class);
                    itEnd.putExtra("params_scene", scene);
                    itEnd.putExtra("params_oid", uri.getQueryParameter("oid"));

                    if (!(context instanceof Activity)) {
                        itEnd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(itEnd);
                }
                break;
            case "permis_settings":
                // If any configured permission is still missing, the same list is requested with
                // callbacks that do nothing. Only when all of them are granted does the permission
                // settings page open on the top FragmentActivity.
                if (!PermissionUtil.isAllGranted(PermissionTracker.getInstance().getPermissionConfig().getPermissions())) {
                    PermissionTracker.getInstance().requestPermissions(PermissionTracker.getInstance().getPermissionConfig().getPermissions(), new PermissionServiceProvider.PermissionCallback() {
                        @Override
                        public void onGranted(PermissionServiceProvider.PermissionResult result) {
                        }

                        @Override
                        public void onDenied(PermissionServiceProvider.PermissionResult result) {
                        }
                    });
                } else {
                    PermissionTracker.getInstance().openPermissionSettings(ContextProviderService.getInstance().getTopFragmentActivity(), "");
                }
                break;
            case "chuche":
                com.didi.sdk.business.core.carstatus.api.CarStatusServiceProvider.getInstance().openCarStatus();
                break;
            case "float_setting_system":
                com.didi.sdk.business.core.assistantwindow.api.AssistantWindowServiceProvider.getInstance().openFloatSetting(null);
                break;
            case "setting/notificationmanager":
                NotificationSettingsActivity.start(context);
                break;
            case "setting/permissionmanager":
                PermissionManageActivity.start(context);
                break;
            case "selectpoi":
                // POI selection opens on the top FragmentActivity rather than on the resolved
                // context, with fixed default arguments.
                FragmentActivity ac = ContextProviderService.getInstance().getTopFragmentActivity();
                PoiSelectServiceProvider.getInstance().selectPoi(ac, 0, "", null, null, "", false);
                break;
            case "loc_toggle_page":
                LocationServiceProvider.getInstance().openLocationTogglePage(context, null);
                break;
            default:
                // Every path not named above goes to the generic intent jump, which either opens a
                // matching activity in this app or shows a toast.
                jumpToPage(context, uri);
                break;
        }
    }

    /**
     * Joins host and path with no separator and skips either one when it is empty. A null uri
     * gives an empty string, which both callers treat as nothing to do.
     */
    private String getJumpPath(Uri uri){
        StringBuilder builder = new StringBuilder();
        if (uri != null) {
            if (!TextUtil.isEmpty(uri.getHost())) {
                builder.append(uri.getHost());
            }

            if (!TextUtil.isEmpty(uri.getPath())) {
                builder.append(uri.getPath());
            }
        }
        return builder.toString();
    }

    private void showChangePhoneDialog() {
        // An empty change-phone description means no dialog is shown.
        String desc = DriverInfoServiceProvider.getInstance().getDriverInfo().getChangePhoneDesc();
        if (TextUtil.isEmpty(desc)) {
            return;
        }

        // The title and button texts are read from the current activity's resources, so a current
        // activity has to exist when this runs. The cancel button is built with type 2, and the
        // confirm button with type 1 and highlighting.
        DialogService.getInstance().showDialog(BaseRawActivity.getCurrentActivity(),
                new DialogServiceProvider.DialogInfo.Builder()
                        .setTitle(BaseRawActivity.getCurrentActivity().getString(R.string.hh_main_change_number_dialog_title))
                        .setContent(desc)
                        .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setType(2)
                                .setText(BaseRawActivity.getCurrentActivity().getString(R.string.hh_main_driver_sdk_cancel)).build())
                        .addButton(new DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setType(1).setHighlight(true)
                                .setText(BaseRawActivity.getCurrentActivity().getString(R.string.hh_main_driver_sdk_confirm)).build()).build(), (which, scene, text) -> {
                    onChangePhoneDialogResult(which, scene, text);
                });
    }

    private static void onChangePhoneDialogResult(int which, int scene, String text) {
        // Only a which of 1 starts the phone-number change; any other value does nothing.
        if (which == 1) {
            LoginServiceProvider.getInstance().changePhoneNumber();
        }
    }


    /**
     * 简版：跳转指定页面
     */
    private void jumpToPage(Context context, Uri uri) {
        // The URI is rewritten first, so a URI that arrives with the router scheme is sent with
        // the app scheme instead.
        Uri newUrl = replaceScheme(uri);
        LogServiceProvider.getInstance().debug("jumpToPage,newUrl:" + newUrl );

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Limiting the intent to this app's package keeps the implicit VIEW intent from
            // resolving to activities of other apps.
            intent.setPackage(com.didi.sdk.business.api.AppInfoService.getInstance().getPackageName());
            // For implicit startActivity intents, Android matches only activities whose intent
            // filter declares CATEGORY_DEFAULT.
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(newUrl);
            // NEW_TASK is added only for non-Activity contexts, as Android requires when starting
            // an activity from them.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            LogServiceProvider.getInstance().debug("jumpToPage,end");
        } catch (Exception e) {
            ToastServiceProvider.getInstance().showToast(R.string.hh_main_cannot_click_this_item);
            e.printStackTrace();
        }
    }


    /**
     * 替换路由
     */
    private Uri replaceScheme(Uri uri) {
        String uriScheme = uri.getScheme();
        // Both schemes come from PageJumpService, so the rewrite follows whatever schemes that
        // service reports.
        String uriSchemeOnRouter = PageJumpService.getInstance().getRouterScheme();

        // equals is called on the router scheme, so a URI without a scheme (null) compares false
        // and is returned unchanged.
        if (uriSchemeOnRouter.equals(uriScheme)) {
            String newUrl = uri.toString().replace(uriSchemeOnRouter, PageJumpService.getInstance().getAppScheme());
            return Uri.parse(newUrl);
        } else {
            return uri;
        }
    }

    /**
     * 外部调用，是否需要做其他处理
     *
     * @param uri
     * @return true-则不处理，fasle-需要处理
     */
    public boolean isProcessSchemeUri(Uri uri) {
        // The result is false for an empty jump path and true for the fixed paths below without
        // any further check. For every other path it is the answer of jumpToPageIfResolvable. This
        // method never navigates.
        String jumpPath = getJumpPath(uri);
        if (TextUtil.isEmpty(jumpPath)) {
            return false;
        }

        LogServiceProvider.getInstance().debug("isProcessSchemeUri： jumpPath：" + jumpPath + ";uri:" + uri);

        switch (jumpPath) {
            case "web":
            case "UIApplicationOpenSettingsURLString":
                return true;
            case "setting/navigation":
                return true;
            case "order":
                return true;
            case "chuche":
                return true;
            default:
                // Paths that processSchemeUri handles directly, such as home/main or home/setting,
                // also end up here, and they count only if the rewritten URI resolves to an
                // activity.
                return jumpToPageIfResolvable(uri);
        }
    }


    private boolean jumpToPageIfResolvable(Uri uri) {

        // Builds the same intent as jumpToPage but always sets NEW_TASK, and only asks the package
        // manager whether some activity would accept it; nothing is started.
        Uri newUrl = replaceScheme(uri);
        LogServiceProvider.getInstance().debug("isProcessSchemeUri-jumpToPage,newUrl:" + newUrl );
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setPackage(com.didi.sdk.business.api.AppInfoService.getInstance().getPackageName());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(newUrl);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no activity in this package matches the intent, and
        // that null maps to false.
        return intent.resolveActivity(ContextProviderService.getInstance().getAppContext().getPackageManager()) != null;
    }
}

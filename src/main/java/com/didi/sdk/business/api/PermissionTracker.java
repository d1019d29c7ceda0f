/*
 * Holds the permission module's config, asks the system for permissions from a ComponentActivity,
 * and reports permission events. Both request paths register a one-shot result launcher that
 * unregisters itself when the result arrives. Each then asks PermissionUtil whether every
 * requested permission is now granted. The scene path leaves the display and the outcome to the
 * permission's checker. The plain path reports to the caller's callback and, on a full grant, also
 * to the config's callback. Each tracking method sends one tech_driver_permission event with
 * action, type, permission name and scene.
 */
package com.didi.sdk.business.api;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.permission.PermissionUtil;
import com.didi.sdk.foundation.permission.model.AbsPermission;

import java.util.HashMap;
import java.util.Map;

/**
 * 权限模块：保存配置，上报权限申请与结果
 */
public class PermissionTracker {

    private static final String EVENT_PERMISSION = "tech_driver_permission";

    private static final PermissionTracker INSTANCE = new PermissionTracker();

    /**
     * Null until init; while it is null, requestPermissions skips the config callback.
     */
    private PermissionConfig mPermissionConfig;

    public static PermissionTracker getInstance() {
        return INSTANCE;
    }

    public void init(PermissionConfig config) {
        mPermissionConfig = config;
    }

    public PermissionConfig getPermissionConfig() {
        return mPermissionConfig;
    }

    /** 在前台页面向系统申请权限，结果交给回调；全部授予时通知配置的回调 */
    public void requestPermissions(String[] permissions, PermissionServiceProvider.PermissionCallback callback) {
        // Result launchers register on a ComponentActivity's registry. If the foreground activity
        // is missing or of another kind, the request is reported denied at once and the system is
        // never asked.
        android.app.Activity activity = ContextProviderService.INSTANCE.getCurrentActivity();
        if (!(activity instanceof ComponentActivity)) {
            callback.onDenied(new PermissionServiceProvider.PermissionResult());
            return;
        }
        launch((ComponentActivity) activity, permissions, () -> {
            if (!PermissionUtil.isAllGranted(permissions)) {
                callback.onDenied(new PermissionServiceProvider.PermissionResult());
                return;
            }
            // The config callback runs before the caller's onGranted.
            if (mPermissionConfig != null && mPermissionConfig.getCallback() != null) {
                mPermissionConfig.getCallback().onGranted();
            }
            callback.onGranted(new PermissionServiceProvider.PermissionResult());
        });
    }

    /**
     * 按场景申请一个权限：由该权限的处理类（getCheckerClz）展示申请说明，并处理授予或拒绝的结果（弹窗、首页卡片）
     */
    public void requestPermission(FragmentActivity activity, PermissionServiceProvider.Permission permission,
                                  PermissionServiceProvider.RequestCallback callback) {
        AbsPermission checker;
        try {
            // Gets the checker by calling the checker class's static get method by reflection. A
            // missing method or a failed call becomes an IllegalStateException that names the
            // permission.
            checker = (AbsPermission) permission.getCheckerClz().getMethod("get").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no checker for " + permission.getString(), e);
        }
        String[] permissions = {permission.getString()};
        // If the permission is already granted, the checker handles the grant directly, and
        // neither the explanation nor the system dialog is shown.
        if (PermissionUtil.isAllGranted(permissions)) {
            checker.handlePermissionGranted(activity, callback, permission);
            return;
        }
        // The explanation is shown first. When the result comes back it is closed with
        // finishPermissionRequest, and only then is the grant or denial handled.
        checker.performShowPermissionRequestDesc(activity, permission);
        launch(activity, permissions, () -> {
            checker.finishPermissionRequest(activity);
            if (PermissionUtil.isAllGranted(permissions)) {
                checker.handlePermissionGranted(activity, callback, permission);
            } else {
                checker.handlePermissionDenied(activity, callback, permission);
            }
        });
    }

    private static void launch(ComponentActivity activity, String[] permissions, Runnable onResult) {
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // nanoTime makes the key unique for each call, so repeated requests do not reuse a
        // registered key.
        launcher[0] = activity.getActivityResultRegistry().register("permission_" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Unregistering first frees the key, so each launcher is used once.
                    launcher[0].unregister();
                    onResult.run();
                });
        launcher[0].launch(permissions);
    }

    public void openPermissionSettings(androidx.fragment.app.FragmentActivity activity, String from) {
        // Without an activity, the app context starts the settings page, and starting from a
        // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        android.content.Context context = activity != null ? activity : ContextProviderService.INSTANCE.getAppContext();
        // Opens this app's system detail settings page, addressed as package: followed by the
        // package name.
        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.parse("package:" + context.getPackageName()));
        if (activity == null) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void trackRequest(int type, PermissionServiceProvider.Permission permission) {
        track("request", type, permission);
    }

    public void trackResult(int type, PermissionServiceProvider.Permission permission) {
        track("result", type, permission);
    }

    public void trackGranted(int type, PermissionServiceProvider.Permission permission) {
        track("granted", type, permission);
    }

    public void trackDenied(int type, PermissionServiceProvider.Permission permission) {
        track("denied", type, permission);
    }

    /**
     * An alias of trackGranted; trackPermissionDenied is likewise an alias of trackDenied.
     */
    public void trackPermissionGranted(int type, PermissionServiceProvider.Permission permission) {
        trackGranted(type, permission);
    }

    public void trackPermissionDenied(int type, PermissionServiceProvider.Permission permission) {
        trackDenied(type, permission);
    }

    /**
     * For example, trackDenied(2, p), where p names android.permission.ACCESS_FINE_LOCATION at
     * scene 5, sends action denied, type 2, permission android.permission.ACCESS_FINE_LOCATION and
     * scene 5.
     */
    private void track(String action, int type, PermissionServiceProvider.Permission permission) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("type", type);
        params.put("permission", permission.getString());
        params.put("scene", permission.getScene());
        TrackService.getInstance().trackEvent(EVENT_PERMISSION, params);
    }
}

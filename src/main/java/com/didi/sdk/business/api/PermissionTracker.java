package com.didi.sdk.business.api;

import java.util.HashMap;
import java.util.Map;

/**
 * 权限模块：保存配置，上报权限申请与结果
 */
public class PermissionTracker {

    private static final String EVENT_PERMISSION = "tech_driver_permission";

    private static final PermissionTracker INSTANCE = new PermissionTracker();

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

    public void requestPermissions(String[] permissions, PermissionServiceProvider.PermissionCallback callback) {
        android.app.Activity activity = ContextProviderService.INSTANCE.getCurrentActivity();
        if (activity != null) {
            androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 0);
        }
    }

    public void openPermissionSettings(androidx.fragment.app.FragmentActivity activity, String from) {
        android.content.Context context = activity != null ? activity : ContextProviderService.INSTANCE.getAppContext();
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

    public void trackPermissionGranted(int type, PermissionServiceProvider.Permission permission) {
        trackGranted(type, permission);
    }

    public void trackPermissionDenied(int type, PermissionServiceProvider.Permission permission) {
        trackDenied(type, permission);
    }

    private void track(String action, int type, PermissionServiceProvider.Permission permission) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", action);
        params.put("type", type);
        params.put("permission", permission.getString());
        params.put("scene", permission.getScene());
        TrackService.getInstance().trackEvent(EVENT_PERMISSION, params);
    }
}

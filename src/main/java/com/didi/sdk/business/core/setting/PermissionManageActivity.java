/*
 * Permission management screen listing the permissions of the location, camera, SD-card and
 * phone-info checkers, each with its description and whether it is currently granted. Rows are
 * rebuilt on every resume, so returning from the system settings shows updated states, and tapping
 * a row asks PermissionTracker to open the settings for that permission.
 */
package com.didi.sdk.business.core.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.PermissionServiceProvider;
import com.didi.sdk.business.api.PermissionTracker;
import com.didi.sdk.foundation.permission.model.CameraPermission;
import com.didi.sdk.foundation.permission.model.LocationPermission;
import com.didi.sdk.foundation.permission.model.PhoneInfoPermission;
import com.didi.sdk.foundation.permission.model.SdCardPermission;

/**
 * 权限管理页
 */
public class PermissionManageActivity extends FragmentActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionManageActivity.class);
        // Needed when started from a non-Activity context, which has no task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 各权限检查器的权限及其授权状态；从系统设置回来时刷新 */
    @Override
    protected void onResume() {
        super.onResume();
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // Rows appear in this array order.
        for (PermissionServiceProvider.Permission permission : new PermissionServiceProvider.Permission[]{
                LocationPermission.get().getOnHomePageShow(), CameraPermission.get().getOnScanCode(),
                SdCardPermission.getInstance().getOnScanQrCode(), PhoneInfoPermission.get().getOnH5Take()}) {
            // Granted means checkSelfPermission returns PERMISSION_GRANTED for the permission's
            // string; the lambda captures this iteration's permission, so each row opens its own
            // setting.
            SettingRows.add(list, permission.getDesc(),
                    ContextCompat.checkSelfPermission(this, permission.getString()) == PackageManager.PERMISSION_GRANTED,
                    v -> PermissionTracker.getInstance().openPermissionSettings(this, permission.getString()));
        }
        setContentView(list);
    }
}

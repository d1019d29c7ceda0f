/*
 * Reports whether the app context holds every given permission, stopping at the first one not
 * granted; an empty array yields true.
 */
package com.didi.sdk.foundation.permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * 权限检查
 */
public class PermissionUtil {

    public static boolean isAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(ContextProviderService.getInstance().getAppContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}

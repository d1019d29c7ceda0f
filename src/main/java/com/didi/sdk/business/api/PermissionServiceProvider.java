/*
 * Declares the permission types. A Permission describes one request for one scene together with
 * its checker class, and the per-permission interfaces hand out the Permission for each scene.
 * Result callbacks come in two forms: one takes the Permission and the other takes an empty
 * PermissionResult.
 */
package com.didi.sdk.business.api;

/**
 * 权限服务的类型
 */
public interface PermissionServiceProvider {

    /**
     * 一个场景下要申请的权限
     */
    interface Permission {
        /**
         * The Android permission name; it is also the default prefix and appears in
         * PermissionTracker's error message.
         */
        String getString();

        String getDesc();

        int getScene();

        int getRequestCode();

        boolean isCompulsive();

        boolean checkOnPageStarted();

        /**
         * A class with a static no-argument get method that returns the AbsPermission checker;
         * PermissionTracker calls that method by reflection.
         */
        Class<?> getCheckerClz();

        /** The kind of the request that picks how a checker answers it (dialog or home card): its scene. */
        default int getType() {
            return getScene();
        }

        /** The home card key of a request is prefix + type + suffix. */
        default String getPrefix() {
            return getString();
        }

        default String getSuffix() {
            // For example, string android.permission.CAMERA, scene 3 and request code 12 give
            // prefix android.permission.CAMERA, type 3 and suffix #12, so the card key is
            // android.permission.CAMERA3#12.
            return "#" + getRequestCode();
        }
    }

    interface RequestCallback {
        void onGranted(Permission permission);

        void onDenied(Permission permission);

        /**
         * These defaults route the onPermission* names to onGranted and onDenied, so an
         * implementer needs only those two.
         */
        default void onPermissionGranted(Permission permission) {
            onGranted(permission);
        }

        default void onPermissionDenied(Permission permission) {
            onDenied(permission);
        }
    }

    interface Callback {
        void onPermission(Permission permission);
    }

    /**
     * 一次权限申请的结果
     */
    class PermissionResult {
    }

    interface PermissionCallback {
        void onGranted(PermissionResult result);

        void onDenied(PermissionResult result);
    }

    interface LocationPermission {
        Permission getOnOrderServing();

        Permission getOnHomePageShow();

        Permission getOnStartOff();

        Permission getOnJsCall();

        Permission getOnClickModeSettings();
    }

    interface CameraPermission {
        Permission getOnH5TakePic();

        Permission getOnFaceVerify();

        Permission getOnScanCode();
    }

    interface SdCardPermission {
        Permission getOnScanQrCode();

        Permission getOnH5TakePic();
    }

    interface PhoneInfoPermission {
        Permission getOnH5Take();
    }
}

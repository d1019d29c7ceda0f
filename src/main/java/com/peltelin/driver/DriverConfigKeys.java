/*
 * String key constants for driver-side configuration entries, such as start and entrance
 * activities, permission alert texts and toggles, power-mode entry time and the float view;
 * extending CommonConfigKeys makes the shared keys reachable through this type too.
 */
package com.peltelin.driver;

/**
 * Interface fields are implicitly public static final, so each key here is a compile-time String
 * constant and can be used in switch cases and annotations.
 */
public interface DriverConfigKeys extends CommonConfigKeys {

    String startTargetActivity = "driver_start_target_activity";

    String audioUploadService = "driver_android_audio_upload_service";

    String goingEndchargePolicy = "hh_driver_going_endcharge_policy";

    String entranceActivity = "driver_entrance_activity";

    String noPermissionAlertText = "nopermission_alertText";

    String noWriteSdcardPermissionAlertText = "no_write_sdcard_permission_alertText";

    String microphoneNoPermissionAlertTextToggle = "driver_microphone_nopermission_alertText_toggle";

    String powerModeEntryTime = "time_of_entry_save_power_mode";

    String checkLocationPermission = "driver_check_location_permission_toggle";

    String orderServingFinish = "driver_order_serving_finish";

    String floatViewToggle = "driver_float_view_toggle";

    String uploadUrlCheckToggle = "driver_upload_url_check_toggle";


    String h5EntranceUrl = "h5_entrance_url";

    String recoveryTravel = "driver_recovery_travel";

}

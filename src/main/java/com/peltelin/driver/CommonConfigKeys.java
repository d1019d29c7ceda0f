/*
 * String key constants for shared configuration entries, such as toggles and parameters for time
 * intervals, API logging, database WAL mode, audio playback timeout, daemon and location upload
 * limits.
 */
package com.peltelin.driver;

public interface CommonConfigKeys {

    String timeInterval = "time_interval";

    String apiLog = "api_log";

    String dbWalModeToggle = "driver_db_wal_mode_toggle";

    String audioPlayTimeoutParam = "DComponet_Audio_play_timeout_param";

    String idcDegradeToggle = "driver_idcDegrade_toggle";

    String daemonToggle = "driver_daemon_toggle";

    String uploadLocationMaxNumber = "driver_upload_location_max_number";

    String updateCityIdConfig = "driver_update_city_id_config";

    String timeSpeedParam = "timeSpeedParam";

    String preferencesOptimization = "driver_preferences_optimization";

}

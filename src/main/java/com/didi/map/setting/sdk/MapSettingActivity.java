/*
 * Shows the navigation settings page and ties nine switches to fields of one MapSettingData taken
 * from MapSettingManager in onCreate. Each switch starts at its stored value. Toggling a switch
 * writes the field, then passes the whole object to updateSetting, which saves it locally and
 * pushes it to the server.
 */
package com.didi.map.setting.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.didi.map.setting.sdk.business.data.MapSettingData;
import com.peltelin.driver.R;

import java.util.function.Consumer;

/** The navigation settings page: shows the driver's settings; a changed one is saved and uploaded. */
public class MapSettingActivity extends Activity {
    /**
     * Intent extra key for the scene the page was opened from. onCreate reads it with a default of
     * 0 and only logs it.
     */
    public static final String EXTRA_SCENE = "scene";

    /**
     * The single object every switch listener mutates. Each save therefore carries the current
     * state of all nine switches, not just the one that changed.
     */
    private MapSettingData setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_setting_activity);
        SettingLogger.log("MapSettingActivity ", "opened for scene " + getIntent().getIntExtra(EXTRA_SCENE, 0));
        // Must run before the bind calls, because they read their starting values from this object
        // and their lambdas write into it.
        setting = MapSettingManager.getInstance(this).getSetting();
        bind(R.id.map_setting_traffic, setting.traffic, checked -> setting.traffic = checked);
        bind(R.id.map_setting_broadcast, setting.broadCast, checked -> setting.broadCast = checked);
        // The switch shows checked only for viewModel 2. Unchecking writes 1, so a stored value
        // other than 1 or 2 shows as unchecked and becomes 1 once the switch is toggled.
        bind(R.id.map_setting_north_up, setting.viewModel == 2, checked -> setting.viewModel = checked ? 2 : 1);
        bind(R.id.map_setting_auto_nav, setting.autoNav, checked -> setting.autoNav = checked);
        bind(R.id.map_setting_trip_auto_nav, setting.tripAutoNav, checked -> setting.tripAutoNav = checked);
        bind(R.id.map_setting_dst_guide_line, setting.dstGuideLine, checked -> setting.dstGuideLine = checked);
        bind(R.id.map_setting_light_column, setting.lightColumn, checked -> setting.lightColumn = checked);
        bind(R.id.map_setting_mjo_navi, setting.mjoNavi, checked -> setting.mjoNavi = checked);
        bind(R.id.map_setting_voice_assist, setting.voiceAssist, checked -> setting.voiceAssist = checked);
    }

    private void bind(int id, boolean value, Consumer<Boolean> change) {
        CompoundButton button = findViewById(id);
        // Set before the listener is attached, so showing the stored value does not trigger a save
        // or upload.
        button.setChecked(value);
        button.setOnCheckedChangeListener((view, checked) -> {
            change.accept(checked);
            // Runs after change.accept, so the saved object already holds the new value.
            MapSettingManager.getInstance(this).updateSetting(setting);
        });
    }
}

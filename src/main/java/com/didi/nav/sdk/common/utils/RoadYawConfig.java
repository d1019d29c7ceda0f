package com.didi.nav.sdk.common.utils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Experiment;
import com.didichuxing.apollo.sdk.Toggle;

/** Remote config of the side-road (road-yaw) prompt: confidence thresholds and display switches. */
public final class RoadYawConfig {

    private RoadYawConfig() {
    }

    /** The thresholds read from the "map_nav_road_yaw" toggle. */
    public static class Config {
        public boolean enabled;
        public int threshold;
        public int threshold2;
        public int roadType;
        public int yawLevel;
        public int state;
        public int sideMode;
    }

    public static Config getConfig() {
        Toggle toggle = Apollo.getToggle("map_nav_road_yaw");
        Experiment experiment = toggle.getExperiment();
        Config config = new Config();
        config.enabled = toggle.allow();
        config.threshold = experiment.getParam("conf1", 80);
        config.threshold2 = experiment.getParam("conf2", 50);
        config.roadType = experiment.getParam("road_type", 1);
        config.yawLevel = experiment.getParam("yaw_level", 0);
        config.state = experiment.getParam("state", 0);
        config.sideMode = experiment.getParam("side_mode", 0);
        return config;
    }

    /** Whether the confidences are shown as a toast (debugging). */
    public static boolean isDebug() {
        return Apollo.getToggle("map_nav_road_yaw_debug").allow();
    }

    /** Whether the main/side-road and bridge switch is allowed for carpool orders. */
    public static boolean isCarpool() {
        return Apollo.getToggle("map_nav_road_yaw_carpool").allow();
    }
}

/*
 * Static helpers that read remote feature toggles through Apollo and the navigation API version
 * from NavigationUtil. Every call fetches the toggle again, so values can change between calls.
 */
package com.didi.map.sdk.sharetrack.util;

import com.didi.common.util.NavigationUtil;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class NaviApolloConfig {
    private static final String ANCHOR_UPLOAD_TOGGLE_KEY = "driver_android_anchorpoint_upload_toggle";
    private static final String UPLOAD_STATUS_PUSH_KEY = "android_upload_driver_status_use_push";
    private static final String VOICE_START_KEY = "navi_start_voice_new";

    public static boolean isAnchorPointUploadEnabled() {
        return Apollo.getToggle(ANCHOR_UPLOAD_TOGGLE_KEY).allow();
    }

    public static boolean isUploadDriverStatusUsePush() {
        return Apollo.getToggle(UPLOAD_STATUS_PUSH_KEY).allow();
    }

    public static int getNavVersion() {
        return NavigationUtil.getNavApiVersion();
    }

    public static boolean isVoiceStartNew() {
        return Apollo.getToggle(VOICE_START_KEY).allow();
    }

    /**
     * Reads the experiment parameter "speak" only when the toggle allows it; a disabled toggle and
     * a missing parameter both give 0. The cast requires the stored parameter to be an Integer.
     */
    public static int getVoiceSpeak() {
        IToggle apolloToggle = Apollo.getToggle(VOICE_START_KEY);
        if (apolloToggle.allow()) {
            return ((Integer) apolloToggle.getExperiment().getParam("speak", (Object) Integer.valueOf(0))).intValue();
        }
        return 0;
    }

    /**
     * Same pattern as getVoiceSpeak: the "timeout" parameter applies only under an allowed toggle,
     * otherwise 600000 is returned.
     */
    public static int getVoiceTimeout() {
        IToggle apolloToggle = Apollo.getToggle(VOICE_START_KEY);
        if (apolloToggle.allow()) {
            return ((Integer) apolloToggle.getExperiment().getParam("timeout", (Object) Integer.valueOf(600000))).intValue();
        }
        return 600000;
    }
}

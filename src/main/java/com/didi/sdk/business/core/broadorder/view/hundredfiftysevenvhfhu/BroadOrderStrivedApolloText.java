/*
 * Chooses the title, subtitle and speech text for the strived order card. Each getter prefers a
 * non-empty parameter from the "hhdriver_strived_card_text" toggle's experiment and otherwise uses
 * a string resource. Each remote value that gets used is logged with its field name, while
 * fallbacks are not logged. Nothing is cached, so every call queries the toggle again.
 */
package com.didi.sdk.business.core.broadorder.view.hundredfiftysevenvhfhu;

import android.content.Context;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.sdk.business.api.ToggleManager;
import com.didi.sdk.business.core.broadorder.R;
import com.didi.sdk.tools.utils.StringUtils;
import com.didi.sdk.business.api.ToggleServiceProvider;

class BroadOrderStrivedApolloText {
    /**
     * Prefix for every log line, so each entry reads "BroadOrderStrivedApollo -> " followed by the
     * field name and its value.
     */
    private static final String TAG = "BroadOrderStrivedApollo -> ";

    private static ToggleServiceProvider.Toggle getToggle() {
        return ToggleManager.getInstance().getToggle("hhdriver_strived_card_text");
    }

    static String getTitle(Context context) {
        final ToggleServiceProvider.Toggle toggle = getToggle();
        
        // If the toggle is off, no experiment exists, or "title" is missing or empty, control
        // drops to the resource below.
        if (toggle.allow()) {
            final ToggleServiceProvider.Experiment result = toggle.getExperiment();
            if (result != null) {
                final String title = result.getParam("title", (String) null);
                if (!StringUtils.isEmpty(title)) {
                    BusinessLogger.getInstance().info(TAG + "title: " + title);
                    return title;
                }
            }
        }
        return context.getResources().getString(R.string.hh_broadorder_msg_order_card_strived);
    }

    static String getSubtitle(Context context) {
        final ToggleServiceProvider.Toggle toggle = getToggle();
        
        if (toggle.allow()) {
            final ToggleServiceProvider.Experiment result = toggle.getExperiment();
            if (result != null) {
                final String title = result.getParam("subtitle", "");
                if (!StringUtils.isEmpty(title)) {
                    BusinessLogger.getInstance().info(TAG + "subTitle: " + title);
                    return title;
                }
            }
        }

        // Only the title has a strived-specific resource. The subtitle falls back to the same
        // cancel-tips string that the cancel card's subtitle uses.
        return context.getResources().getString(R.string.hh_broadorder_cancel_tips_msg);
    }

    static String getTts(Context context) {
        final ToggleServiceProvider.Toggle toggle = getToggle();
        
        if (toggle.allow()) {
            final ToggleServiceProvider.Experiment result = toggle.getExperiment();
            if (result != null) {
                final String tts = result.getParam("tts", (String) null);
                if (!StringUtils.isEmpty(tts)) {
                    BusinessLogger.getInstance().info(TAG + "tts: " + tts);
                    return tts;
                }
            }
        }

        // Speech text falls back to that same cancel-tips string.
        return context.getResources().getString(R.string.hh_broadorder_cancel_tips_msg);
    }
}

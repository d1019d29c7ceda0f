/*
 * Wraps the map SDK's voice assistant singleton for navigation pages. It checks the microphone
 * permission, pauses wake-word listening before a manual start, starts the assistant, and resumes
 * listening when the card closes. The first start call sets the assistant up once with the driver,
 * the page and the callbacks, guarded by the started flag. Later calls only wake it or start it.
 * prepare, onCardDismiss and the permission check take the context from NavSdkManager, so they do
 * nothing useful before NavSdkManager.init.
 */
package com.didi.nav.sdk.common.assistant;

import android.content.Context;

import com.didi.map.sdk.assistant.ReadyToListenListener;
import com.didi.map.sdk.assistant.RecordPermissionChecker;
import com.didi.map.sdk.assistant.RequestConfig;
import com.didi.map.sdk.assistant.VoiceCallback;
import com.didi.map.sdk.assistant.callback.DriverInfoProvider;
import com.didi.map.sdk.assistant.callback.PageInfoProvider;
import com.didi.map.sdk.assistant.page.PageNames;
import com.didi.map.sdk.assistant.report.EventReporter;
import com.didi.map.sdk.maprouter.info.PlatInfo;
import com.didi.nav.sdk.NavSdkManager;
import com.didi.nav.sdk.common.utils.NavLog;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;

/** The nav SDK's entry to the map voice assistant. */
public final class VoiceAssistantManager {

    private static final String TAG = "VoiceAssistantManager";
    private static final VoiceAssistantManager INSTANCE = new VoiceAssistantManager();

    /**
     * Set on the first start and not cleared in this class, so startAssistant's setup runs once
     * per process.
     */
    private boolean started;

    private VoiceAssistantManager() {
    }

    public static VoiceAssistantManager getInstance() {
        return INSTANCE;
    }

    /** Whether the microphone may not be used. */
    public boolean isPermissionForbidden() {
        Context context = NavSdkManager.getInstance().getContext();
        // A null context counts as forbidden, so a caller that runs before init sees no
        // permission.
        return context == null || !new RecordPermissionChecker(context).hasRecordPermission();
    }

    /** Stops listening for the wake word before the driver starts the assistant by hand. */
    public void prepare() {
        Context context = NavSdkManager.getInstance().getContext();
        if (context != null) {
            // The name is fully qualified because this class has the same simple name as the SDK's
            // manager.
            com.didi.map.sdk.assistant.VoiceAssistantManager.getInstance(context).pauseVoiceAssistant();
        }
    }

    public void start(Context context, boolean manual) {
        com.didi.map.sdk.assistant.VoiceAssistantManager assistant =
                com.didi.map.sdk.assistant.VoiceAssistantManager.getInstance(context);
        // The setup runs before the wake or start call, so the first wake-up already has the
        // driver and page providers.
        if (!started) {
            started = true;
            startAssistant(assistant);
        }
        // A manual start wakes the assistant at once; otherwise it only starts listening for the
        // wake word.
        if (manual) {
            assistant.manualWakeUpVoiceAssistant();
        } else {
            assistant.startAssistant();
        }
    }

    /** The card is gone: listen for the wake word again. */
    public void onCardDismiss(int action) {
        Context context = NavSdkManager.getInstance().getContext();
        if (context != null) {
            com.didi.map.sdk.assistant.VoiceAssistantManager.getInstance(context).startAssistant();
        }
    }

    /**
     * Hands the assistant the logged-in driver and the navigation page, and starts it: a wake-up listens at once,
     * and each answered action is reported.
     */
    private void startAssistant(com.didi.map.sdk.assistant.VoiceAssistantManager assistant) {
        final PlatInfo driver = PlatInfo.getInstance();
        RequestConfig config = new RequestConfig();
        // The product id is the driver's biz type written as a decimal string; for example, 3
        // becomes "3".
        config.productId = String.valueOf(driver.getBizType());
        // Each answered action is logged and reported together with its actionSkipTts flag.
        assistant.setListener(result -> {
            NavLog.log(TAG, "onAction " + result);
            EventReporter.getInstance().report(result.action, result.actionSkipTts);
        }).setDriverInfo(new DriverInfoProvider() {
            @Override
            public String getDriverId() {
                return String.valueOf(driver.getDriverId());
            }

            @Override
            public String getDriverPhone() {
                return driver.getDriverPhoneNumber();
            }

            @Override
            public String getDriverToken() {
                return driver.getDriverTicket();
            }
        }, driver::getTraverId).setPageInfo(new PageInfoProvider() {
            @Override
            public String getCurrentPage() {
                // The page is always the navigation page, and start, end and way points are null,
                // so the assistant gets no places from here.
                return PageNames.naviPage;
            }

            @Override
            public RpcPoiBaseInfo getStartPoi() {
                return null;
            }

            @Override
            public RpcPoiBaseInfo getEndPoi() {
                return null;
            }

            @Override
            public List<RpcPoiBaseInfo> getWayPoints() {
                return null;
            }
        }).start(config, new VoiceCallback() {
            @Override
            public void onWakeUp(boolean manual, ReadyToListenListener listener) {
                // Every wake-up, manual or not, is answered with ready at once, so listening
                // starts without waiting on this side.
                listener.onReadyToListen();
            }

            @Override
            public void onPermissionDenied(boolean denied) {
                // A denial is only logged; nothing here stops the assistant or tries again.
                NavLog.log(TAG, "record permission denied: " + denied);
            }
        });
    }
}

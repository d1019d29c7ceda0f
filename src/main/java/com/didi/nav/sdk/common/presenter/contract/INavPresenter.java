package com.didi.nav.sdk.common.presenter.contract;

import com.didi.nav.sdk.common.model.NavVoiceMessage;
import com.didi.navi.outer.navigation.NavRoute;
import com.didi.navi.outer.navigation.NavTtsInfo;

/** The listeners the nav presenter tells about voice, map state, off-route results and engine TTS. */
public interface INavPresenter {

    interface GuideListener {
        void onVoice(NavVoiceMessage message);
    }

    interface MapStateListener {
    }

    interface OffRouteListener {
        void onOffRouteSuccess(NavRoute route, String searchId);

        void onOffRouteFailed(String searchId);
    }

    interface TtsCallback {
        void onTtsInfo(NavTtsInfo ttsInfo);
    }
}

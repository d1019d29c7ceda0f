/*
 * Keeps the driver's listen mode in memory and exposes it through the mode-settings interface.
 * Load and save both go through the requester and share one callback, which stores a successful
 * response as the current mode. The state object reads the type and the on/off status from that
 * cached response and answers 0 when nothing is cached. Reset only drops the cache, so the next
 * request loads again. start, stop and setMode each save, changing one value relative to the
 * cache.
 */
package com.didi.sdk.business.core.modesettings;

import android.app.Activity;
import android.content.Intent;

import com.didi.sdk.business.core.modesettings.api.ListenModeRequester;
import com.didi.sdk.business.core.modesettings.api.ModeSettingsApi;
import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;

/**
 * 听单模式设置：读取与保存听单模式（{@link ListenModeRequester}），设置页是 {@link ModeSettingsActivity}
 */
public class ListenModeSettings implements ModeSettingsApi {

    private final ListenModeRequester mRequester = new ListenModeRequester();

    /**
     * This is the last successful load or save response. It is null until one succeeds or after
     * reset, and request() treats a non-null value as already loaded.
     */
    private ListenModeResponse mMode;

    private final ModeState mState = new ModeState() {
        @Override
        public int getCode() {
            return getType();
        }

        @Override
        public String getName() {
            return getKey();
        }

        @Override
        public int getType() {
            return mMode != null && mMode.data != null ? mMode.data.modeType : 0;
        }

        @Override
        public int getStatus() {
            return mMode != null && mMode.data != null ? mMode.data.isOpen : 0;
        }

        @Override
        public void reset() {
            mMode = null;
        }
    };

    @Override
    public ModeState getState() {
        return mState;
    }

    @Override
    public boolean isListening() {
        return isOpen();
    }

    @Override
    public void stop() {
        save(mMode, false, null);
    }

    @Override
    public void request(Listener listener, boolean force) {
        // Without force, a cached mode reports success at once with no network call; with force or
        // an empty cache, a load is always sent.
        if (mMode != null && !force) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        mRequester.load(callback(listener));
    }

    @Override
    public boolean isOpen() {
        return mState.getStatus() == ModeState.STATUS_ON;
    }

    @Override
    public void start() {
        save(mMode, true, null);
    }

    @Override
    public void show(Activity activity) {
        activity.startActivity(new Intent(activity, ModeSettingsActivity.class));
    }

    @Override
    public void reset() {
        mState.reset();
    }

    @Override
    public void show(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ModeSettingsActivity.class), requestCode);
    }

    @Override
    public void setMode(int typeCode) {
        ListenModeResponse mode = new ListenModeResponse();
        mode.data = new ListenModeResponse.ListenMode();
        mode.data.modeType = typeCode;
        // Only the type is set on the new mode. The open flag comes from the cached status, so a
        // cached is_open of 1 saves the new type with isOpen true and listening stays on.
        save(mode, isOpen(), null);
    }

    @Override
    public String getKey() {
        return "listen_mode";
    }

    @Override
    public Config getConfig() {
        return null;
    }

    /** 保存听单模式，成功后即为当前模式 */
    private void save(ListenModeResponse mode, boolean isOpen, Listener listener) {
        mRequester.save(mode, isOpen, callback(listener));
    }

    private NetRequestCallback<ListenModeResponse> callback(final Listener listener) {
        return new NetRequestCallback<ListenModeResponse>() {
            @Override
            public void onReceiveResponse(String id, ListenModeResponse response) {
                // Success needs a non-null response with errno 0 and non-null data; only then is
                // it cached and the listener told.
                if (response != null && response.errno == 0 && response.data != null) {
                    mMode = response;
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else {
                    // A null response becomes a -1 error response, so onReceiveError always has an
                    // object to read errno and errmsg from.
                    onReceiveError(id, response != null ? response : new BaseNetResponse(-1, null));
                }
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                if (listener != null) {
                    listener.onFailure(response.errno, response.errmsg);
                }
            }
        };
    }
}

/*
 * Sends listen-mode load and save requests through the shared NetManager. The public save and load
 * methods only hand the work to ThreadUtils.execute, so callers return at once and the request is
 * built on that worker thread. Each request carries the city_id read from LocationService at send
 * time, and the threadType field is passed to every request built here. Save also reports its
 * parameters to ModeSettingsTracker before sending.
 */
package com.didi.sdk.business.core.modesettings.api;

import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.core.modesettings.ListenModeApi;
import com.didi.sdk.business.core.modesettings.ListenModeParams;
import com.didi.sdk.business.core.modesettings.ModeSettingsTracker;
import com.didi.sdk.business.core.modesettings.model.ListenModeResponse;
import com.didi.sdk.foundation.net.NetManager;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.tools.utils.ThreadUtils;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

public class ListenModeRequester {
    /**
     * Fixed for each instance; the public constructor uses ThreadType.MAIN, while the
     * package-private one lets code in the same package pick another.
     */
    private final ThreadType threadType;
    public ListenModeRequester() {
        this(ThreadType.MAIN);
    }
    ListenModeRequester(ThreadType threadType) {
        this.threadType = threadType;
    }
    public void save(final ListenModeResponse data, final boolean isOpen, final NetRequestCallback<ListenModeResponse> callback) {
        ThreadUtils.execute(() -> doSave(data, isOpen, callback));
    }

    private void doSave(final ListenModeResponse data, final boolean isOpen, final NetRequestCallback<ListenModeResponse> callback) {
        // Tracking happens before the send, and ListenModeParams.build is called again below, so
        // the tracked and sent parameters come from separate calls.
        ModeSettingsTracker.trackSave(ListenModeParams.build(data, isOpen));
        NetManager.getInstance().send(new NetRequest.Builder()
                .url(ListenModeApi.getHost())
                .path(ListenModeApi.getSavePath())
                .param("city_id", LocationService.getInstance().getCityId())
                .params(ListenModeParams.build(data, isOpen))
                .threadType(threadType)
                .build(), callback);
    }
    public void load(final NetRequestCallback<ListenModeResponse> callback) {
        ThreadUtils.execute(() -> doLoad(callback));
    }
    private void doLoad(final NetRequestCallback<ListenModeResponse> callback) {
        NetManager.getInstance().send(new NetRequest.Builder()
                .url(ListenModeApi.getHost())
                .param("city_id", LocationService.getInstance().getCityId())
                .path(ListenModeApi.getLoadPath())
                .threadType(threadType)
                .build(), callback);
    }
}

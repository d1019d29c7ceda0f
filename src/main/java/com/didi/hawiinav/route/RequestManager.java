/*
 * Keeps the application context and a RequestSource checked by init. It exposes the source's HTTP
 * client, day and north modes, navigation flag, core state and request info. The getters that read
 * the source fail until init has stored one.
 */
package com.didi.hawiinav.route;

import android.content.Context;

import com.didi.hawaii.utils.StringUtils;
import com.didi.hawiinav.core.engine.state.CoreState;

public class RequestManager {
    private String name;
    private Context context;
    private RequestSource source;
    private final EnlargeMapRenderer enlargeMapRenderer = new EnlargeMapRenderer();

    public boolean init(RequestSource source, Context context) {
        // The context is stored before any check, so it is set even when init returns false.
        this.context = context.getApplicationContext();
        if (source == null) return false;
        name = source.getName();
        if (StringUtils.isEmpty(name)) return false;
        if (source.getHttpClient() == null) return false;
        // The source is kept only after a non-empty name and an HTTP client are confirmed. A
        // missing request info or north mode still returns false, but the source stays stored.
        this.source = source;
        return source.getRequestInfo() != null && source.getNorthMode() != null;
    }

    public Context getContext() {
        return context;
    }

    public String getCacheDir() {
        // Needs init to have run first; otherwise context is null.
        return context.getCacheDir().getPath();
    }

    public EnlargeMapRenderer getEnlargeMapRenderer() {
        return enlargeMapRenderer;
    }

    public String getName() {
        return name;
    }

    public HttpClient getNetClient() {
        return source.getHttpClient();
    }

    public boolean isDayMode() {
        return source.isDayMode();
    }

    public NorthMode getNorthMode() {
        return source.getNorthMode();
    }

    public boolean isNavigating () {
        return source.isNavigating();
    }

    public NavigationTask navigationTask() {
        // Each call builds a new task from the source's current version and request info.
        return new NavigationTask(source.getVersion(), source.getRequestInfo(), false);
    }

    // 点类型对应的名称
    public static String getPointName(int pointType) {
        // Point types 1 to 4 map to display names; any other value returns null.
        String pointName = null;
        switch (pointType) {
            case 1:
                pointName = "目的地";
                break;
            case 2:
                pointName = "GPS信号弱";
                break;
            case 3:
                pointName = "上车点";
                break;
            case 4:
                pointName = "下车点";
                break;
            default:
                break;
        }
        return pointName;
    }

    public CoreState getCoreState() {
        return source.getCoreState();
    }
}

/* Stand-in for the map business interface's page-state reporter: keeps the page per product; nothing is sent. */
package com.didi.mapbizinterface.state;

import com.didi.mapbizinterface.protobuf.AppPage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppPageReporter {
    private static final AppPageReporter INSTANCE = new AppPageReporter();
    private final Map<Integer, AppPage> pages = new ConcurrentHashMap<>();

    private AppPageReporter() {
    }

    public static AppPageReporter getInstance() {
        return INSTANCE;
    }

    public void setPage(int productId, AppPage page) {
        pages.put(productId, page);
    }

    public AppPage getPage(int productId) {
        AppPage page = pages.get(productId);
        return page != null ? page : AppPage.OTHERS;
    }
}

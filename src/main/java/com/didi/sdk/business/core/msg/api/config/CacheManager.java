package com.didi.sdk.business.core.msg.api.config;

import com.didi.sdk.business.core.msg.api.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the message box tabs last received, so the box can show them before the server answers.
 */
public final class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private final List<PagerInfo.Tab> tabCache = new ArrayList<>();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setTabCache(List<PagerInfo.Tab> tabs) {
        tabCache.clear();
        if (tabs != null) {
            tabCache.addAll(tabs);
        }
    }

    public synchronized List<PagerInfo.Tab> getTabCache() {
        return new ArrayList<>(tabCache);
    }
}

package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 开关管理：按命名空间保存从开关服务拉到的开关，刷新后通知变化的监听
 */
public class ToggleManager {

    private static final ToggleManager INSTANCE = new ToggleManager();

    private ToggleConfig mConfig;
    private final Map<String, Map<String, ToggleServiceProvider.Toggle>> mToggles = new HashMap<>();
    private final Map<String, List<ToggleServiceProvider.OnToggleChangedListener>> mListeners = new HashMap<>();

    public static ToggleManager getInstance() {
        return INSTANCE;
    }

    public void init(ToggleConfig config) {
        mConfig = config;
        refresh();
    }

    public ToggleConfig getConfig() {
        return mConfig;
    }

    public void refresh() {
        if (mConfig == null) {
            return;
        }
        String namespace = mConfig.getNamespace();
        Map<String, Object> extra = mConfig.getExtraProvider() == null ? null : mConfig.getExtraProvider().getExtra();
        Map<String, ToggleServiceProvider.Toggle> fresh = ToggleServer.fetch(mConfig.getBaseUrl(), namespace, extra);
        Map<String, ToggleServiceProvider.Toggle> old;
        synchronized (this) {
            old = mToggles.put(namespace, fresh);
        }
        Set<String> names = new HashSet<>(fresh.keySet());
        if (old != null) {
            names.addAll(old.keySet());
        }
        for (String name : names) {
            if (!Objects.equals(old == null ? null : old.get(name), fresh.get(name))) {
                notifyChanged(getToggle(name));
            }
        }
    }

    public ToggleServiceProvider.Toggle getToggle(String name) {
        ToggleServiceProvider.Toggle toggle = null;
        synchronized (this) {
            Map<String, ToggleServiceProvider.Toggle> toggles = mConfig == null ? null : mToggles.get(mConfig.getNamespace());
            if (toggles != null) {
                toggle = toggles.get(name);
            }
        }
        return toggle != null ? toggle : new ToggleServiceProvider.Toggle(name, false, null);
    }

    public synchronized void addToggleChangedListener(String name, ToggleServiceProvider.OnToggleChangedListener listener) {
        List<ToggleServiceProvider.OnToggleChangedListener> listeners = mListeners.get(name);
        if (listeners == null) {
            listeners = new ArrayList<>();
            mListeners.put(name, listeners);
        }
        listeners.add(listener);
    }

    private void notifyChanged(ToggleServiceProvider.Toggle toggle) {
        List<ToggleServiceProvider.OnToggleChangedListener> listeners;
        synchronized (this) {
            listeners = mListeners.get(toggle.getName());
            listeners = listeners == null ? null : new ArrayList<>(listeners);
        }
        if (listeners != null) {
            for (ToggleServiceProvider.OnToggleChangedListener listener : listeners) {
                listener.onToggleChanged(toggle);
            }
        }
    }
}

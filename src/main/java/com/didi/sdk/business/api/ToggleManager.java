/*
 * Caches Apollo toggles per namespace and passes change callbacks to listeners registered by
 * toggle name. getToggle reads a toggle from Apollo the first time a name is asked for in the
 * current namespace, and after that returns the cached wrapper. refresh re-reads every name
 * already cached in that namespace and then calls the listeners for each one. The namespace comes
 * from the config given to init, and is the empty string until init runs. Both maps are read and
 * written under the instance lock, while listener callbacks run outside it.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开关管理：按命名空间保存从开关服务（Apollo）拉到的开关，刷新后重新拉取并通知监听
 */
public class ToggleManager {

    private static final ToggleManager INSTANCE = new ToggleManager();

    private ToggleConfig mConfig;
    /**
     * Maps namespace to (toggle name to wrapper). A name enters only through getToggle, and
     * refresh re-reads only those names.
     */
    private final Map<String, Map<String, ToggleServiceProvider.Toggle>> mToggles = new HashMap<>();
    /**
     * Listeners are keyed by toggle name alone, so they stay registered across namespace changes.
     * Duplicates are kept, and each copy is called.
     */
    private final Map<String, List<ToggleServiceProvider.OnToggleChangedListener>> mListeners = new HashMap<>();

    public static ToggleManager getInstance() {
        return INSTANCE;
    }

    public static ToggleManager instance() {
        return INSTANCE;
    }

    public void init(ToggleConfig config) {
        mConfig = config;
        refresh();
    }

    public ToggleConfig getConfig() {
        return mConfig;
    }

    /**
     * 重新拉取当前命名空间已读过的开关，并通知各开关的监听
     */
    public void refresh() {
        // The new wrappers are collected under the lock, and listeners are notified only after it
        // is released, so other threads are not blocked on this manager while listener code runs.
        List<ToggleServiceProvider.Toggle> fresh = new ArrayList<>();
        synchronized (this) {
            Map<String, ToggleServiceProvider.Toggle> toggles = namespaceToggles();
            // Walks a snapshot of the names cached in this namespace. If the map is empty, for
            // example right after init switches to a namespace not used before, nothing is read or
            // notified.
            for (String name : new ArrayList<>(toggles.keySet())) {
                ToggleServiceProvider.Toggle toggle = new ToggleServiceProvider.Toggle(Apollo.getToggle(name));
                toggles.put(name, toggle);
                fresh.add(toggle);
            }
        }
        for (ToggleServiceProvider.Toggle toggle : fresh) {
            notifyChanged(toggle);
        }
    }

    /**
     * Returns the cached wrapper for the name in the current namespace, reading it from Apollo and
     * caching it on first request. Later calls return the same object until refresh replaces it.
     */
    public synchronized ToggleServiceProvider.Toggle getToggle(String name) {
        Map<String, ToggleServiceProvider.Toggle> toggles = namespaceToggles();
        ToggleServiceProvider.Toggle toggle = toggles.get(name);
        if (toggle == null) {
            toggle = new ToggleServiceProvider.Toggle(Apollo.getToggle(name));
            toggles.put(name, toggle);
        }
        return toggle;
    }

    /** 读开关并监听其变化（未下发的开关为关） */
    public IToggle getToggle(String name, boolean defaultValue,
                             ToggleServiceProvider.OnToggleChangedListener listener) {
        addToggleChangedListener(name, listener);
        return getToggle(name).getApolloToggle();
    }

    public IToggle getToggle(String name, ToggleApi.OnToggleChangedListener listener) {
        // The method reference adapts the ToggleApi listener to this manager's listener type, so
        // each call registers a new adapter object.
        addToggleChangedListener(name, listener::onToggleChanged);
        return getToggle(name).getApolloToggle();
    }

    public IToggle getToggle(String name, ToggleApi.ToggleChangeListener listener) {
        addToggleChangedListener(name, listener::onToggleChanged);
        return getToggle(name).getApolloToggle();
    }

    public synchronized void addToggleChangedListener(String name, ToggleServiceProvider.OnToggleChangedListener listener) {
        // Reads and caches the toggle first, so that refresh will re-read this name and reach the
        // listener added below.
        getToggle(name);
        List<ToggleServiceProvider.OnToggleChangedListener> listeners = mListeners.get(name);
        if (listeners == null) {
            listeners = new ArrayList<>();
            mListeners.put(name, listeners);
        }
        listeners.add(listener);
    }

    private Map<String, ToggleServiceProvider.Toggle> namespaceToggles() {
        // Before init the config is null, and toggles are kept under the empty-string namespace.
        String namespace = mConfig == null ? "" : mConfig.getNamespace();
        Map<String, ToggleServiceProvider.Toggle> toggles = mToggles.get(namespace);
        if (toggles == null) {
            toggles = new HashMap<>();
            mToggles.put(namespace, toggles);
        }
        return toggles;
    }

    private void notifyChanged(ToggleServiceProvider.Toggle toggle) {
        List<ToggleServiceProvider.OnToggleChangedListener> listeners;
        synchronized (this) {
            listeners = mListeners.get(toggle.getName());
            // Copies the list under the lock, so the callbacks iterate a stable snapshot even if
            // listeners are added meanwhile.
            listeners = listeners == null ? null : new ArrayList<>(listeners);
        }
        if (listeners != null) {
            for (ToggleServiceProvider.OnToggleChangedListener listener : listeners) {
                listener.onToggleChanged(toggle.getApolloToggle());
            }
        }
    }
}

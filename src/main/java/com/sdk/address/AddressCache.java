/*
 * A singleton front for AddressSessionStore. Each method passes the page id straight to the
 * store's singleton, and this class keeps no state of its own.
 */
package com.sdk.address;

import android.view.View;

/**
 * 地址页按页面 id 取接入方设置的头部 view、地图 view 和城市回调（存放在 AddressSessionStore）
 */
public class AddressCache {

    private static final AddressCache INSTANCE = new AddressCache();

    public static AddressCache getInstance() {
        return INSTANCE;
    }

    /**
     * register records the id through setId, and unregister calls clear with the same id.
     */
    public void register(int id) {
        AddressSessionStore.getInstance().setId(id);
    }

    public void unregister(int id) {
        AddressSessionStore.getInstance().clear(id);
    }

    /**
     * The header view is read from the store's content view for that id.
     */
    public View getHeaderView(int id) {
        return AddressSessionStore.getInstance().getContentView(id);
    }

    /**
     * The map view is read from the store's action view for that id.
     */
    public View getMapView(int id) {
        return AddressSessionStore.getInstance().getActionView(id);
    }

    public CityCallback getCityCallback(int id) {
        return AddressSessionStore.getInstance().getCityCallback(id);
    }
}

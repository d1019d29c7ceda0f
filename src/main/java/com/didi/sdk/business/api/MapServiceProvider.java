/*
 * Groups map types: two empty marker interfaces for points and navigation data, and an immutable
 * action for a map list item.
 */
package com.didi.sdk.business.api;

/**
 * 地图服务的类型
 */
public interface MapServiceProvider {

    interface Poi {
    }

    interface NavInfo {
    }

    /**
     * 地图列表项的点击动作
     */
    class ItemAction {
        public final String id;
        public final String url;
        public final String title;

        public ItemAction(String id, String url, String title) {
            this.id = id;
            this.url = url;
            this.title = title;
        }
    }
}

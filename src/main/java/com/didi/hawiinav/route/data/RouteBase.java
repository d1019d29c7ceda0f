/*
 * Base route data with text, duration, summary and a selected index that setCurrentIndex stores
 * unchecked.
 */
package com.didi.hawiinav.route.data;

public class RouteBase {
    public String navigationRoute = "";
    protected int duration = 0;
    protected String summary = "";
    protected int currentIndex = 0;

    /**
     * 设置当前选择的索引
     */
    public void setCurrentIndex(int index) {
        currentIndex = index;
    }
}

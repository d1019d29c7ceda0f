package com.didi.common.map.internal;

import com.didi.common.map.model.LatLng;

import java.util.List;

/**
 * 自定义的气泡信息窗接口类.
 */
public interface BubbleInfoWindow {

    /**
     * 自定义气泡布局
     * @return 返回气泡的布局
     */
    public Object getBubbleView();

    /**
     * 气泡绑定对象显示出来后会移动地图,如果此参数为true,则气泡位置会锁住,不会动
     * @param lock
     */
    public void setLocked(boolean lock);

    /**
     * 是否锁定地图移动
     * @return
     */
    public boolean isLocked();

    /**
     * 返回自定义气泡布局的所在位置
     * @return
     */
    public BubblePosition getPosition();

    /**
     * 当布局大小改变是，如果此时信息窗已经显示，真实更新其显示位置
     * @param mode
     */
    public void setPosition(BubblePosition mode);

    /**
     * 气泡布局会消失掉的最小地图层级，如果地图层级小于这个层级，气泡会暂时消失
     * @param zoom
     */
    public void setMinZoomLevel(int zoom);

    /**
     * 气泡所在地图层级是不是要比最小的层级还小，如果小，使用此接口可以将消失在地图上的气泡显示出来
     * @return
     */
    public boolean isBelowMinZoomLevel();

    /**
     * 自定义气泡绑定的经纬度
     * @return
     */
    public List<LatLng> getBoundPoints();

    /**
     * 自定义气泡初始化时绑定的对象
     * @return
     */
    public String getBoundId();

    /**
     * No setter is declared for the z-index, so each implementation supplies its own value. Keep
     * it consistent with the ordering of the other map elements.
     */
    public int getZIndex();
}

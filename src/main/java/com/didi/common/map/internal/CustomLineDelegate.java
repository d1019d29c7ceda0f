package com.didi.common.map.internal;

import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * 地图个性化线实现接口
 */
public interface CustomLineDelegate extends MapElementDelegate {
    /**
     * 设置动画时长(仅对已渲染的颜色段)
     *
     * @param duration
     */
    void setAnimationDuration(float duration) throws MapNotExistApiException;

}

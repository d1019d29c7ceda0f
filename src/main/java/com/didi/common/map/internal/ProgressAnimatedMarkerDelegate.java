/*
 * Adds rendering by float progress to the elapsed-time animated marker.
 */
package com.didi.common.map.internal;

public interface ProgressAnimatedMarkerDelegate extends AnimatedMarkerDelegate {
    /**
     * 动画渲染到位置
     *
     * @param progress
     */
    void renderToProgress(float progress);

}

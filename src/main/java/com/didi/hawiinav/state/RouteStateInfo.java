/*
 * Carries one route state snapshot: a state code, an induce state, start and end positions, and
 * two lines of text. All fields are set once in the constructor and only read afterwards, and
 * toString joins them into one line.
 */
package com.didi.hawiinav.state;

import com.didi.map.outer.model.LatLng;

public class RouteStateInfo {
    public final static int STATE_0 = 0;
    public final static int STATE_1 = 1;
    public final static int STATE_2 = 2;
    public final static int STATE_3 = 3;
    public final static int STATE_99 = 99;

    private int induceState;
    private int state;
    private String topContent;
    private String bottomContent;
    private LatLng startPos;
    private LatLng endPos;

    public String getTopContent() {
        return topContent;
    }

    public String getBottomContent() {
        return bottomContent;
    }

    public int getInduceState() {
        return induceState;
    }

    public LatLng getStartPos() {
        return startPos;
    }

    public LatLng getEndPos() {
        return endPos;
    }

    /**
     * The arguments come in a different order from the getters, with both positions passed before
     * the two texts.
     */
    public RouteStateInfo(int state, int induceState, LatLng startPos, LatLng endPos, String topContent,
            String bottomContent) {
        this.state = state;
        this.induceState = induceState;
        this.topContent = topContent;
        this.bottomContent = bottomContent;
        this.startPos = startPos;
        this.endPos = endPos;
    }

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation.
        return "state:" + state + ",induceState:" + induceState
                + ",topContent:" + topContent
                + ",bottomContent:" + bottomContent
                + ",startPos:" + startPos
                + ",endPos:" + endPos;
    }
}

package com.didi.nav.sdk;

/** The page that hosts the nav SDK's order scenes. */
public interface NavHost {

    /** Moves between the scenes of the host page. */
    interface Navigator {

        /** Map margins (px) of the order-play page, left free for its cards. */
        int getPlayOrderMapBottomMargin();

        int getPlayOrderMapLeftMargin();

        int getPlayOrderMapRightMargin();
    }
}

/* Stand-in for the navigation engine's junction-enlargement picture: a drawable with the front and back picture urls. */
package com.didi.hawiinav.core.model;

import android.graphics.drawable.ColorDrawable;

public class CrossingPicDrawable extends ColorDrawable {
    private final String frontPicUrl;
    private final String backPicUrl;

    public CrossingPicDrawable(String frontPicUrl, String backPicUrl) {
        this.frontPicUrl = frontPicUrl;
        this.backPicUrl = backPicUrl;
    }

    public String getFrontPicUrl() {
        return frontPicUrl;
    }

    public String getBackPicUrl() {
        return backPicUrl;
    }
}

/*
 * Callback that receives a loaded Bitmap together with its IconOptions; it also carries a key and
 * can be cancelled.
 */
package com.didi.common.map.internal;

import android.graphics.Bitmap;

import com.didi.common.map.model.IconOptions;

public interface IconLoadCallback {

    void onIconLoaded(Bitmap bitmap, IconOptions options);

    void cancel();

    String getKey();

}

package com.didi.safety.god.task;

import android.content.Context;

/** The keeper id drawn on the hidden-mark image before upload. */
public final class KeeperMark {
    private KeeperMark() {
    }

    public static byte[] apply(Context context, byte[] image, String keeperId) {
        return MarkTask.draw(context, image, keeperId);
    }
}

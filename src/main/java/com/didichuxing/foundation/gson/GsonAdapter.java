package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

/** The Gson the rpc serializers share. */
public class GsonAdapter {
    private static final Gson GSON = new Gson();

    public Gson getGson() {
        return GSON;
    }
}

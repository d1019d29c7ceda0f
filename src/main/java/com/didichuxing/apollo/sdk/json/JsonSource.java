package com.didichuxing.apollo.sdk.json;

import org.json.JSONObject;

/**
 * Something that can be written out as a {@link JSONObject}.
 */
public interface JsonSource {

    /**
     * Returns this object's content as a JSON object.
     */
    JSONObject getJson();
}

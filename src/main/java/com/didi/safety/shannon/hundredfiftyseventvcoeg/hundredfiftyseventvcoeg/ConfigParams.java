/*
 * Mutable holder for a quality value, a scene id and extra JSON. Scene id and extra JSON stay null
 * until their setters run.
 */
package com.didi.safety.shannon.hundredfiftyseventvcoeg.hundredfiftyseventvcoeg;

import org.json.JSONObject;

public class ConfigParams {
    /**
     * Defaults to 100; setQuality accepts any int with no range check.
     */
    private int quality = 100;
    private String sceneId;
    private JSONObject extraJson;

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    public String getSceneId() {
        return sceneId;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    public int getQuality() {
        return quality;
    }
}

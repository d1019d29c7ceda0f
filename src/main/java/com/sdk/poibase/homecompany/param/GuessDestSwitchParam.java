/*
 * Builds the request map for a switch call, adding mode_type, flag, city_id and scene_val to the
 * common parameters. scene_val is a JSON string made from the two int arrays of SceneVal.
 */
package com.sdk.poibase.homecompany.param;

import android.content.Context;

import com.sdk.poibase.CommonParam;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuessDestSwitchParam extends CommonParam implements Serializable {

    public int modeType = 0;
    public int flag = 0;
    public SceneVal sceneVal;
    public int cityId = 0;

    public Map<String, Object> toMap(Context ctx) {
        Map<String, Object> map = buildCommonParamMap(ctx);
        map.put("mode_type", modeType);
        map.put("flag", flag);
        // A null sceneVal gives an empty string, and a SceneVal whose arrays are both null gives
        // "{}".
        map.put("scene_val", sceneValToJson(sceneVal));
        map.put("city_id", cityId);
        return map;
    }

    private String sceneValToJson(SceneVal sceneVal) {
        JSONObject object = new JSONObject();
        try {
            if (sceneVal != null) {
                // Each array is written only when it is non-null, so an empty array produces []
                // while a null one leaves its key out; for example sceneType {1,2} with flagVal
                // null gives {"scene_type":[1,2]}.
                if (sceneVal.sceneType != null) {
                    JSONArray typeArray = new JSONArray();
                    for (int b : sceneVal.sceneType) {
                        typeArray.put(b);
                    }
                    object.put("scene_type", typeArray);
                }

                if (sceneVal.flagVal != null) {
                    JSONArray flagArray = new JSONArray();
                    for (int b : sceneVal.flagVal) {
                        flagArray.put(b);
                    }
                    object.put("flag_val", flagArray);
                }
                return object.toString();
            }
        } catch (JSONException e) {
            return "";
        }
        return "";
    }

    /**
     * Plain holder whose constructor stores the given arrays by reference without copying them.
     */
    public static class SceneVal {
        public int[] sceneType = null;
        public int[] flagVal = null;

        public SceneVal() {
        }

        public SceneVal(int[] sceneType, int[] flagVal) {
            this.sceneType = sceneType;
            this.flagVal = flagVal;
        }
    }
}

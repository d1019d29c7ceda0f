/*
 * Converts parameter maps to JSON text by walking nested Maps and Lists recursively into org.json
 * objects and arrays, with a reverse walk from JSON objects back to HashMaps and LinkedLists. Only
 * strings, the four boxed number kinds, nested maps and nested lists are carried over, plus
 * booleans when going to JSON; any other value is left out without error.
 */
package com.didichuxing.afanty.common.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParamsJson {

    /**
     * A null map gives "", an empty map gives "{}", and any failure during conversion also gives
     * "".
     */
    public static String toJsonString(Map<String, Object> map) {
        if (map == null) {
            return "";
        }
        if (map.size() == 0) {
            return "{}";
        }
        try {
            // Throwable is caught here because a map that contains itself recurses until
            // StackOverflowError, which the per-key catch for Exception does not stop.
            return toJsonObject(map).toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Each key is handled in its own try, so a value org.json rejects, such as a NaN Double, drops
     * only that key. Example: {a=1, b={c=[true, x]}, d=new Object()} becomes
     * {"a":1,"b":{"c":[true,"x"]}}.
     */
    private static JSONObject toJsonObject(Map<String, Object> map) {
        JSONObject json = new JSONObject();
        Object val;
        for (String key : map.keySet()) {
            try {
                val = map.get(key);
                if (val instanceof String || val instanceof Boolean) {
                    json.put(key, val);
                } else if (val instanceof Integer) {
                    json.put(key, val);
                } else if (val instanceof Long) {
                    json.put(key, val);
                } else if (val instanceof Float) {
                    json.put(key, val);
                } else if (val instanceof Double) {
                    json.put(key, val);
                } else if (val instanceof Map) {
                    json.put(key, toJsonObject((Map) val));
                } else if (val instanceof List) {
                    json.put(key, toJsonArray((List) val));
                }
            } catch (Exception e) {}
        }
        return json;
    }

    /**
     * There is no per-element catch, so an exception from any element propagates to the
     * toJsonObject entry being built and drops that whole key. Elements of other types are
     * skipped, so the array can be shorter than the list.
     */
    private static JSONArray toJsonArray(List<Object> list) {
        JSONArray json = new JSONArray();
        for (Object val : list) {
            if (val instanceof String || val instanceof Boolean) {
                json.put(val);
            } else if (val instanceof Integer) {
                json.put(val);
            } else if (val instanceof Long) {
                json.put(val);
            } else if (val instanceof Float) {
                json.put(val);
            } else if (val instanceof Double) {
                json.put(val);
            } else if (val instanceof Map) {
                json.put(toJsonObject((Map) val));
            } else if (val instanceof List) {
                json.put(toJsonArray((List) val));
            }
        }
        return json;
    }

    /**
     * Boolean values and JSONObject.NULL match no branch and are left out, so a round trip through
     * toJsonObject and back loses booleans.
     */
    private static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> it = json.keys();
        String key;
        Object val;
        while (it.hasNext()) {
            try {
                key = it.next();
                val = json.get(key);
                if (val instanceof String) {
                    map.put(key, val);
                } else if (val instanceof Integer) {
                    map.put(key, val);
                } else if (val instanceof Long) {
                    map.put(key, val);
                } else if (val instanceof Float) {
                    map.put(key, val);
                } else if (val instanceof Double) {
                    map.put(key, val);
                } else if (val instanceof JSONObject) {
                    map.put(key, toMap((JSONObject) val));
                } else if (val instanceof JSONArray) {
                    map.put(key, toList((JSONArray) val));
                }
            } catch (Exception e) {}
        }
        return map;
    }

    /**
     * A failing get, such as on a slot holding Java null, skips only that element. The result is a
     * LinkedList, so later access by index walks the list.
     */
    private static List<Object> toList(JSONArray json) {
        List<Object> list = new LinkedList<Object>();
        int length = json.length();
        Object val;
        for (int i = 0; i < length; i++) {
            try {
                val = json.get(i);
                if (val instanceof String) {
                    list.add(val);
                } else if (val instanceof Integer) {
                    list.add(val);
                } else if (val instanceof Long) {
                    list.add(val);
                } else if (val instanceof Float) {
                    list.add(val);
                } else if (val instanceof Double) {
                    list.add(val);
                } else if (val instanceof JSONObject) {
                    list.add(toMap((JSONObject) val));
                } else if (val instanceof JSONArray) {
                    list.add(toList((JSONArray) val));
                }
            } catch (Exception e) {}
        }
        return list;
    }

}

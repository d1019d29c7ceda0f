/* Stand-in for the Apollo remote toggles SDK: the experiment (parameter group) of a toggle. */
package com.didichuxing.apollo.sdk;

import java.util.Collections;
import java.util.Map;

public class Experiment implements ApolloExperiment {
    private final String groupName;
    private final Map<String, Object> params;

    Experiment(String groupName, Map<String, Object> params) {
        this.groupName = groupName;
        this.params = params == null ? Collections.<String, Object>emptyMap() : params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getParam(String key, T defaultValue) {
        Object value = params.get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return (T) value;
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String getStringParam(String key, String defaultValue) {
        Object value = params.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int getInt(String key, int defaultValue) {
        Object value = params.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? defaultValue : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The int parameter under [key], [defaultValue] without one (as getInt). */
    public int getValue(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public String getGroupName() {
        return groupName;
    }

    Map<String, Object> getParams() {
        return params;
    }
}

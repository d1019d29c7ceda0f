/*
 * Builds a signed, URL-encoded query string for a request. Callers add query parameters with put,
 * and signature-only values with putSign or putBody, then call build once at the end. build copies
 * the query parameters into the signature map, hashes the secret, every sorted key/value pair and
 * the secret again, and stores the result under "sign". It then joins the query parameters as
 * key=value pairs separated by "&". Both maps are TreeMaps, so the signature input and the query
 * string are ordered by key.
 */
package com.didichuxing.tracklib.component.http.builder;

import android.text.TextUtils;
import android.util.Log;

import com.didichuxing.tracklib.config.SignConfig;
import com.didichuxing.tracklib.util.Md5Util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class KOPBuilder {

    private static final String logTag = "KOPBuilder";
    public static final String API = "api";
    public static final String API_VERSION = "apiVersion";
    public static final String MOBILE_TYPE = "mobileType";
    public static final String APP_VERSION = "appVersion";
    public static final String OS_TYPE = "osType";
    public static final String OS_VERSION = "osVersion";
    public static final String TTID = "ttid";
    public static final String TOKEN = "token";
    public static final String APP_KEY = "appKey";
    public static final String TIMESTAMP = "timestamp";
    public static final String signKey = "sign";
    public static final String HW_ID = "hwId";
    private Map<String, String> params = new TreeMap<>();
    private Map<String, String> signParams = new TreeMap<>();

    /**
     * Turns an object's public fields, including inherited ones (getFields), into a sorted
     * name-to-string map. Static fields, names starting with "$" and null values are skipped. A
     * field that fails to read is logged and left out, and the rest are still collected. A null
     * body gives an empty map.
     */
    public static Map<String, String> parseBodyEntryMap(Object body) {
        Map<String, String> bodyMap = new TreeMap<>();
        if (body != null) {
            Field[] fields = body.getClass().getFields();
            for (Field field : fields) {
                field.setAccessible(true);
                // static fields are not part of the body
                if ((field.getModifiers() & Modifier.STATIC) <= 0) {
                    try {
                        Object objVal = field.get(body);
                        if (!field.getName().startsWith("$") && objVal != null) {
                            bodyMap.put(field.getName(), String.valueOf(objVal));
                        }
                    } catch (Exception e) {
                        Log.e(logTag, "parseBodyEntryMap error," + e.getMessage());
                    }
                }
            }
        }
        return bodyMap;
    }

    /**
     * Adds a parameter that goes into both the query string and the signature. An empty or null
     * key is logged and ignored. An empty or null value is stored as "-1", so put("token", "")
     * yields token=-1. A repeated key overwrites the earlier value.
     */
    public void put(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            Log.e(logTag, "put error, key is null");
            return;
        }
        value = TextUtils.isEmpty(value) ? "-1" : value;
        this.params.put(key, value);
    }

    /**
     * Same key and value rules as put, but the pair only feeds the signature and never appears in
     * the query string.
     */
    public void putSign(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            Log.e(logTag, "put error, key is null");
            return;
        }
        value = TextUtils.isEmpty(value) ? "-1" : value;
        this.signParams.put(key, value);
    }

    public String build() {
        // With no query parameters this returns "", even if signature-only values were added.
        if (this.params == null || this.params.isEmpty()) {
            return "";
        }
        // The signature is computed before "sign" is inserted, so the sign value is not part of
        // its own input.
        put(signKey, buildSign());
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : this.params.entrySet()) {
            String kv;
            try {
                // Only values are URL-encoded; keys are appended as given. An encoding failure
                // leaves that value empty.
                kv = URLEncoder.encode(e.getValue(), "UTF-8");
            } catch (Exception ex) {
                kv = "";
                Log.e(logTag, "buildUrl encode error, e = " + ex.getMessage());
            }

            sb.append(e.getKey()).append("=").append(kv).append("&");
        }
        String result = sb.toString();
        // Drops the trailing "&". params is non-empty here, so the string has at least one pair.
        // For example, {a=1} gives "a=1&sign=<hash>".
        return result.substring(0, result.length() - 1);
    }

    public void putBody(Object body) {
        if (body == null) {
            Log.i(logTag, "put error, buildSignMap body is null");
            return;
        }
        Map<String, String> bodyMap = parseBodyEntryMap(body);
        // Body fields overwrite any putSign values with the same key.
        this.signParams.putAll(bodyMap);
    }

    // MD5 over secret + sorted key/value pairs + secret
    private String buildSign() {
        // Query parameters overwrite signature-only values on duplicate keys. For example,
        // signParams {a=1} plus params {b=2} hash as secret + "a1b2" + secret.
        this.signParams.putAll(this.params);
        StringBuilder stringBuilder = new StringBuilder(SignConfig.getSecret());
        for (Iterator iterator = this.signParams.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> param = (Map.Entry) iterator.next();
            stringBuilder.append(param.getKey());
            stringBuilder.append(param.getValue());
        }
        stringBuilder.append(SignConfig.getSecret());
        try {
            return Md5Util.md5Hex(stringBuilder.toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Log.e(logTag, "buildSign md5 error", e);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the empty result reaches put, which stores it as sign=-1.
        return "";
    }
}

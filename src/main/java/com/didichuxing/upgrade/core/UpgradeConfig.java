/*
 * Holds process-wide upgrade settings as public mutable static fields, plus single-method callback
 * interfaces through which the host supplies values when asked. Nothing here checks that a field
 * was set, so provider fields stay null and ratio and debug stay 0 and false until assigned.
 */
package com.didichuxing.upgrade.core;

import com.didichuxing.upgrade.info.DeviceInfo;
import com.didichuxing.upgrade.info.NetworkInfo;
import com.didichuxing.upgrade.info.Tracker;

import java.util.Map;

public class UpgradeConfig {

    public static String channel = "";
    public static IdProvider idProvider;
    public static NetworkInfo networkInfo;
    public static double ratio;
    public static boolean debug;
    public static String versionName = "";
    /**
     * Defaults to 2. Besides the two empty-string fields, it is the only field given a starting
     * value.
     */
    public static int maxRetry = 2;
    public static Tracker tracker;
    public static UrlProvider urlProvider;
    public static PathProvider pathProvider;
    public static SdkProvider sdkProvider;
    public static TagProvider tagProvider;
    public static ParamProvider paramProvider;
    public static Map<String, String> extras;
    public static SignProvider signProvider;
    public static KeyProvider keyProvider;
    public static IntProvider intProvider;
    public static Md5Provider md5Provider;
    public static DeviceInfo deviceInfo;

    public interface UrlProvider {
        String get();
    }

    public interface PathProvider {
        String get();
    }

    public interface SdkProvider {
        String get();
    }

    public interface TagProvider {
        String get();
    }

    public interface Md5Provider {
        String get();
    }

    public interface SignProvider {
        String get();
    }

    public interface KeyProvider {
        String get();
    }

    public interface IntProvider {
        int get();
    }

    public interface IdProvider {
        String get();
    }

    /**
     * The only provider with more than one method: three String getters and an int count.
     */
    public interface ParamProvider {
        String getToken();

        String getId();

        String getName();

        int getCount();
    }
}

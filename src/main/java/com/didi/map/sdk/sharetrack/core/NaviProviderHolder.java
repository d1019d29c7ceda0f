/*
 * Lazily builds one process-wide NaviRouteProvider, loading its implementation class by name
 * through reflection and passing it a Context. A creation error is logged and yields null. Because
 * the cache then stays null, a later getInstance call tries again.
 */
package com.didi.map.sdk.sharetrack.core;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;

public class NaviProviderHolder {
    private static NaviRouteProvider instance = null;

    public static synchronized NaviRouteProvider getInstance(Context context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }

    private static NaviRouteProvider create(Context context) {

        NaviRouteProvider provider = null;
        try {
            Class cls = Class.forName("com.didi.map.sdk.sharetrack.soso.DDNaviRouteProviderImpl");
            Constructor c = cls.getConstructor(new Class[]{Context.class});
            Object object = c.newInstance(context);
            if (object instanceof NaviRouteProvider) {
                provider = (NaviRouteProvider) object;
            }
        } catch (Exception e) {
            Log.e("Navi", e.toString());
        }

        return provider;
    }
}

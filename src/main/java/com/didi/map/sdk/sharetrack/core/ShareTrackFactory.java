/*
 * Picks and instantiates the vendor-specific driver, passenger tracker and route searcher for a
 * Map. Each method switches on map.getMapVendor(), loads the implementation class by its fully
 * qualified name through reflection and calls its public constructor, so the vendor modules only
 * need to be present at run time. Any failure is caught and logged, and the method returns null,
 * so callers must check the result. Failures include a missing class, a missing constructor, a
 * constructor that throws, or a null vendor, which makes the switch throw.
 */
package com.didi.map.sdk.sharetrack.core;

import android.content.Context;
import android.util.Log;

import com.didi.common.map.Map;
import com.didi.map.sdk.sharetrack.config.ShareTrackConfig;
import com.didi.map.sdk.sharetrack.log.ShareTrackWorker;

import java.lang.reflect.Constructor;

public class ShareTrackFactory {
    public static ShareTrackDriver createDriver(Context context, Map map) {
        ShareTrackDriver driver = null;
        try {
            // For DIDI, ShareTrackConfig.getApiLevel() decides the class: 1 selects the NewApi
            // implementation, and any other value selects the older one.
            switch (map.getMapVendor()) {
                case DIDI: {
                    Object object = null;
                    if (ShareTrackConfig.getApiLevel() == 1) {
                        Class cls = Class.forName("com.didi.map.sdk.sharetrack.soso.DDShareTrackDriverImplNewApi");
                        Constructor c = cls.getConstructor(new Class[]{Context.class, Map.class});
                        object = c.newInstance(context, map);
                    } else {
                        Class cls = Class.forName("com.didi.map.sdk.sharetrack.soso.DDShareTrackDriverImpl");
                        Constructor c = cls.getConstructor(new Class[]{Context.class, Map.class});
                        object = c.newInstance(context, map);
                    }
                    // The break sits inside the type check, so only a usable DIDI instance ends
                    // the switch here. An object of the wrong type lets control fall into the
                    // GOOGLE case, which then builds that implementation instead. A DIDI class
                    // that fails to load throws, which skips this fallback and ends in the catch.
                    if (object instanceof ShareTrackDriver) {
                        driver = (ShareTrackDriver) object;
                        break;
                    }
                }
                // an unusable DIDI instance falls through to the Google implementation
                case GOOGLE: {
                    Class cls = Class.forName("com.didi.map.sdk.sharetrack.google.GGShareTrackDriverImpl");
                    Constructor c = cls.getConstructor(new Class[]{Context.class, Map.class});
                    Object object = c.newInstance(context, map);
                    if (object instanceof ShareTrackDriver) {
                        driver = (ShareTrackDriver) object;
                    }
                }
                // Ends the GOOGLE case whether or not its instance matched, keeping TENCENT
                // separate.
                break;
                case TENCENT: {
                    Class cls = Class.forName("com.didi.map.sharetrack.tencent.TCShareTrackDriverImpl");
                    Constructor c = cls.getConstructor(new Class[]{Context.class, Map.class});
                    Object object = c.newInstance(context, map);
                    if (object instanceof ShareTrackDriver) {
                        driver = (ShareTrackDriver) object;
                    }
                }
                break;
            }

        } catch (Exception e) {
            Log.e("Map", e.toString());
        }
        return driver;
    }

    /**
     * Only the DIDI vendor produces a tracker, and its constructor also receives driverName.
     * GOOGLE and any other vendor leave the result null.
     */
    public static PassengerTracker createPassengerTracker(Context context, Map map, String driverName) {
        PassengerTracker tracker = null;
        try {
            switch (map.getMapVendor()) {
                case DIDI:
                    Class cls = Class.forName("com.didi.map.sdk.sharetrack.soso.DDShareTrackPassengerImpl");
                    Constructor c = cls.getConstructor(new Class[]{Context.class, Map.class, String.class});
                    Object object = c.newInstance(context, map, driverName);
                    if (object instanceof PassengerTracker) {
                        tracker = (PassengerTracker) object;
                    }
                    break;
                case GOOGLE:
                    break;
            }

        } catch (Exception e) {
            Log.e("Map", e.toString());
        }
        return tracker;
    }

    /**
     * Uses the same vendor and API-level selection, and the same DIDI-to-GOOGLE fallthrough, as
     * createDriver, but with the RouteSearcher implementations.
     */
    public static RouteSearcher createRouteSearcher(Context context, Map map) {
        RouteSearcher searcher = null;
        try {
            switch (map.getMapVendor()) {
                case DIDI: {
                    Object object = null;
                    if (ShareTrackConfig.getApiLevel() == 1) {
                        Class cls = Class.forName("com.didi.map.sdk.sharetrack.soso.DDRouteSearcherImplNewApi");
                        Constructor c = cls.getConstructor(new Class[]{Context.class, Map.class});
                        object = c.newInstance(context, map);
                    } else {
                        Class cls = Class.forName("com.didi.map.sdk.sharetrack.soso.DDRouteSearcherImpl");
                        Constructor c = cls.getConstructor(new Class[]{Context.class, Map.class});
                        object = c.newInstance(context, map);
                    }
                    if (object instanceof RouteSearcher) {
                        searcher = (RouteSearcher) object;
                        break;
                    }
                }
                // an unusable DIDI instance falls through to the Google implementation
                case GOOGLE: {
                    Class cls = Class.forName("com.didi.map.sdk.sharetrack.google.GGRouteSearcherImpl");
                    Constructor c = cls.getConstructor(new Class[]{Context.class, Map.class});
                    Object object = c.newInstance(context, map);
                    if (object instanceof RouteSearcher) {
                        searcher = (RouteSearcher) object;
                    }
                }
                break;
                case TENCENT: {
                    Class cls = Class.forName("com.didi.map.sharetrack.tencent.TCRouteSearcherImpl");
                    Constructor c = cls.getConstructor(new Class[]{Context.class, Map.class});
                    Object object = c.newInstance(context, map);
                    if (object instanceof RouteSearcher) {
                        searcher = (RouteSearcher) object;
                    }
                }
                break;
            }

        } catch (Exception e) {
            // Errors here go through ShareTrackWorker.log rather than android.util.Log, unlike the
            // other two factory methods.
            ShareTrackWorker.log("Map", e.toString());
        }
        return searcher;
    }
}

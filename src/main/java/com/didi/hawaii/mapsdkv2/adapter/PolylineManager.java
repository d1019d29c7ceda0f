/*
 * Adapts the map delegate's polyline calls onto engine elements: addPolyline builds either a
 * RouteLine or a Polyline, wraps it in a MapPolyline, and registers the pair through the inherited
 * put under the element's id. Every later call takes that id, fetches the pair through getPair,
 * and checks the element's runtime type before acting. Many setters apply to only one of the two
 * element kinds and do nothing when the lookup yields null or the other kind. The two option
 * factories are static and convert the outer PolylineOptions into engine options against this
 * manager's mapContext.
 */
package com.didi.hawaii.mapsdkv2.adapter;

import android.graphics.Rect;
import android.util.Pair;

import com.didi.hawaii.mapsdkv2.adapter.factory.PolylineOptionsFactory;
import com.didi.hawaii.mapsdkv2.adapter.factory.RouteOptionsFactory;
import com.didi.hawaii.mapsdkv2.common.BoundsUtil;
import com.didi.hawaii.mapsdkv2.common.LatLngConverter;
import com.didi.hawaii.mapsdkv2.core.ColorTexture;
import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.NoColorTexture;
import com.didi.hawaii.mapsdkv2.core.Overlay;
import com.didi.hawaii.mapsdkv2.core.RouteName;
import com.didi.hawaii.mapsdkv2.core.element.Polyline;
import com.didi.hawaii.mapsdkv2.core.element.RouteLine;
import com.didi.map.alpha.maps.internal.IPolylineDelegate;
import com.didi.map.alpha.maps.internal.PolylineControl;
import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.map.OuterMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapPolyline;
import com.didi.map.outer.model.PolylineOptions;
import com.didi.map.outer.model.animation.Animation;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public class PolylineManager extends BasePolylineManager implements IPolylineDelegate {

    /**
     * Both factories are static, so every manager shares them; mapContext is passed on each create
     * call instead of being held by the factory.
     */
    private static final PolylineOptionsFactory polylineOptionsFactory = new PolylineOptionsFactory();
    private static final RouteOptionsFactory routeOptionsFactory = new RouteOptionsFactory();

    public PolylineManager(MapContext context,
            Map<String, Pair<?, Element>> pairMap) {
        super(context, pairMap);
    }

    @Override
    public MapPolyline addPolyline(PolylineOptions options, PolylineControl control) {
        Element element;
        // Route options are drawn as a RouteLine, everything else as a plain Polyline
        if (options.isRoute()) {
            element = new RouteLine(mapContext, routeOptionsFactory.create(options, mapContext));
        } else {
            element = new Polyline(mapContext, polylineOptionsFactory.create(options, mapContext));
        }
        // The MapPolyline gets the same element id that becomes the map key in put, so the id
        // callers receive is the one every method below looks up.
        MapPolyline polyline = new MapPolyline(options, control, element.getId());
        put(element.getId(), polyline, element);
        return polyline;
    }

    @Override
    public void polyline_remove(String id) {
        remove(id);
    }

    /**
     * Only plain Polyline elements take a flat color here; a RouteLine id is ignored, and route
     * colors go through polyline_setCustomColor or polyline_setColors.
     */
    @Override
    public void polyline_setColor(String id, int color) {
        Polyline polyline = getPolyline(id);
        if (polyline != null) {
            polyline.setColor(color);
        }
    }

    @Override
    public void polyline_setCustomColor(String id, int pix) {
        RouteLine routeLine = getRouteLine(id);
        if (routeLine != null) {
            routeLine.setColorTexture(ColorTexture.ofColor(pix));
        }
    }

    /**
     * Both arrays must be non-null and of equal length, otherwise the call is dropped; for example
     * indexes {0, 5} with two colors is accepted, but with three colors it is not. Note that
     * RouteLine receives colors first and indexes second.
     */
    @Override
    public void polyline_setColors(String id, int[] colorIndexes, int[] colors) {
        RouteLine routeLine = getRouteLine(id);
        if (routeLine != null && colorIndexes != null && colors != null
                && colors.length == colorIndexes.length) {
            routeLine.setColors(colors, colorIndexes);
        }
    }

    @Override
    public int[][] polyline_getColors(String id) {
        RouteLine routeLine = getRouteLine(id);
        if (routeLine != null) {
            int[] clrs = routeLine.getColors();
            int[] clrIdxes = routeLine.getColorIndexes();
            // The allocated rows are replaced by the arrays RouteLine returns, so row 0 holds
            // colors and row 1 holds indexes, each with whatever length RouteLine gives; an
            // unknown or non-route id yields two empty rows.
            int[][] res = new int[2][clrs.length];
            res[0] = clrs;
            res[1] = clrIdxes;
            return res;
        }
        return new int[2][0];
    }

    @Override
    public void polyline_setPoints(String polylineId, List<LatLng> points) {
        Pair<?, Element> pair = getPair(polylineId);
        if (pair != null) {
            // Without explicit sections the whole list is sent as one section spanning indexes 0
            // to size-1 with pattern 0; for 5 points that is {0, 4} and {0}.
            if (pair.second instanceof RouteLine) {
                ((RouteLine) pair.second).setPoints(LatLngConverter.convert(points),
                        new int[]{0, points.size() - 1}, new int[]{0});
            } else if (pair.second instanceof Polyline) {
                ((Polyline) pair.second).setPoints(LatLngConverter.convert(points));
            }
        }
    }

    @Override
    public void polyline_setPoints(String polylineId, List<LatLng> points, int[] lengths,
            int[] patterns) {
        Pair<?, Element> pair = getPair(polylineId);
        if (pair != null) {
            // Only a RouteLine uses lengths and patterns; a Polyline receives just the converted
            // points and the other two arrays are discarded.
            if (pair.second instanceof RouteLine) {
                ((RouteLine) pair.second).setPoints(LatLngConverter.convert(points),
                        lengths, patterns);
            } else if (pair.second instanceof Polyline) {
                ((Polyline) pair.second).setPoints(LatLngConverter.convert(points));
            }
        }
    }

    @Override
    public void polyline_setPoints(String polylineId, LatLng[] lat_lng_Points, int[] lengths,
            int[] patterns) {
        Pair<?, Element> pair = getPair(polylineId);
        if (pair != null) {
            // The array overload hands the points over as given, without going through
            // LatLngConverter.
            if (pair.second instanceof RouteLine) {
                ((RouteLine) pair.second).setPoints(lat_lng_Points,
                        lengths, patterns);
            } else if (pair.second instanceof Polyline) {
                ((Polyline) pair.second).setPoints(lat_lng_Points);
            }
        }
    }

    @Override
    public void polyline_setVisible(String polylineId, boolean setVisible) {
        Pair<?, Element> pair = getPair(polylineId);
        if (pair != null) {
            pair.second.setVisible(setVisible);
        }
    }

    @Override
    public void polyline_setArrow(String polylineId, boolean setArrow) {
        RouteLine routeLine = getRouteLine(polylineId);
        if (routeLine != null) {
            routeLine.setArrow(setArrow);
        }
    }

    @Override
    public void polyline_setWidth(String polylineId, float width) {
        Pair<?, Element> pair = getPair(polylineId);
        if (pair == null) {
            return;
        }
        // The width call is made per concrete type, so an element of any other kind is left
        // unchanged.
        if (pair.second instanceof RouteLine) {
            ((RouteLine) pair.second).setWidth(width);
        } else if (pair.second instanceof Polyline) {
            ((Polyline) pair.second).setWidth(width);
        }
    }

    @Override
    public void polyline_setZIndex(String id, float zIndex) {
        Pair<?, Element> pair = getPair(id);
        if (pair != null) {
            // The float z-index is truncated toward zero by the cast, so 2.7 becomes 2 and -1.5
            // becomes -1.
            pair.second.setZIndex((int) zIndex);
        }
    }

    @Override
    public void polyline_setAlpha(String polylineId, float alpha) {
        Pair<?, Element> pair = getPair(polylineId);
        if (pair != null) {
            pair.second.setAlpha(alpha);
        }
    }

    @Override
    public void polyline_setAboveMaskLayer(String id, boolean aboveMaskLayer) {

    }

    @Override
    public void polyline_setLineCap(String polylineId, boolean isRound) {
        RouteLine routeLine = getRouteLine(polylineId);
        if (routeLine != null) {
            routeLine.setLineCap(isRound);
        }
    }

    @Override
    public void polyline_addTurnArrow(String polylineId, int dir, int start, int end) {
        RouteLine routeLine = getRouteLine(polylineId);
        if (routeLine != null) {
            routeLine.addTurnArrow(dir, start, end);
        }
    }

    @Override
    public void polyline_cleanTurnArrow(String polylineId) {
        RouteLine routeLine = getRouteLine(polylineId);
        if (routeLine != null) {
            routeLine.cleanTurnArrow();
        }
    }

    /**
     * A null path selects NoColorTexture, clearing any texture; otherwise the image is loaded with
     * width used for both dimensions. The texture is built before the route lookup, so it is
     * created even when the id is not a RouteLine.
     */
    @Override
    public void polyline_setCustomerColorTexture(String id, String path, String jsonConfig,
            int width) {
        ColorTexture colorTexture;

        if (path == null) {
            colorTexture = NoColorTexture.INSTANCE;
        } else {
            colorTexture = ColorTexture.ofImage(path, width, width);
        }
        RouteLine routeLine = getRouteLine(id);
        if (routeLine != null) {
            routeLine.setColorTexture(colorTexture);
        }
    }

    @Override
    @Deprecated
    public void polyline_setGeodesic(String id, boolean geodesic) {

    }

    @Override
    public void polyline_setOriginPoints(String polylineId, List<LatLng> points) {

    }

    @Override
    public void addRouteName(String polylineId, List<RouteSectionWithName> routeNameList) {
        // Route names need both a RouteLine element and a MapPolyline wrapper, because the route
        // id comes from the wrapper's options.
        Pair<?, Element> pair = getPair(polylineId);
        if (pair == null) {
            return;
        }
        if (pair.second instanceof RouteLine && pair.first instanceof MapPolyline) {
            RouteLine routeLine = (RouteLine) pair.second;
            long routeId = ((MapPolyline) pair.first).getOptions().getRouteId();
            RouteName[] routeNames = new RouteName[routeNameList.size()];
            for (int i = 0; i < routeNameList.size(); i++) {
                RouteSectionWithName section = routeNameList.get(i);
                try {
                    // Each section's roadName bytes are decoded as UTF-16LE, a charset every Java
                    // platform must support, so the catch is not expected to run; if it did, that
                    // slot would stay null and the array would still be passed on.
                    routeNames[i] = new RouteName(section.startNum, section.endNum, section.color,
                            new String(section.roadName, "UTF-16LE"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            routeLine.setRouteNames(routeNames, routeId);
        }
    }

    /**
     * Finds the RouteLine whose MapPolyline reports the given route id by scanning every entry; if
     * several match, only the last one met in iteration order has its names removed.
     */
    @Override
    public void deleteRouteName(long routeId) {
        RouteLine routeLine = null;
        for (Map.Entry<String, Pair<?, Element>> entry : elementMap.entrySet()) {
            Pair<?, Element> pair = entry.getValue();
            if (pair != null && pair.first instanceof MapPolyline) {
                if (((MapPolyline) pair.first).getRouteId() == routeId
                        && pair.second instanceof RouteLine) {
                    routeLine = (RouteLine) pair.second;
                }
            }
        }
        if (routeLine != null) {
            routeLine.removeRouteNames();
        }
    }

    @Override
    public void removeRoadName(long polylineId) {

    }

    @Override
    public void insertPoint(String id, int index, LatLng latLng, int color) {
        RouteLine routeLine = getRouteLine(id);
        if (routeLine != null) {
            // The argument order changes here: RouteLine takes the color before the point.
            routeLine.insertPoint(index, color, latLng);
        }
    }

    @Override
    public void setBoTrafficUpdate(String id, boolean showTraffic) {

    }

    @Override
    public void clearPolylines() {
        // Requests removal of both element kinds this manager creates, through the inherited
        // removeByType.
        removeByType(
                RouteLine.class,
                Polyline.class
        );
    }

    /**
     * Behaves the same as polyline_setAlpha: any element kind accepts the alpha.
     */
    @Override
    public void setAlpha(String polylineId, float alpha) {
        Pair<?, Element> pair = getPair(polylineId);
        if (pair != null) {
            pair.second.setAlpha(alpha);
        }
    }

    @Override
    public void setNaviRouteLineErase(String polylineId, boolean erase) {
        RouteLine routeLine = getRouteLine(polylineId);
        if (routeLine != null) {
            routeLine.setErase(erase);
        }
    }

    /**
     * Bounds run from the visible index to the last point; with 100 points and visible index 40,
     * points 40 through 99 are measured (end argument 100).
     */
    @Override
    public Rect getNaviRouteLineVisibleRect(String id) {
        RouteLine routeLine = getRouteLine(id);
        if (routeLine != null) {
            int visibleIndex = routeLine.getVisibleIndex();
            // -1 means there is no visible index yet, so start at the first point
            if (visibleIndex == -1) {
                visibleIndex = 0;
            }
            return BoundsUtil.computeBound(routeLine.getPoints(), visibleIndex,
                    routeLine.getPoints().length);
        }
        // An unknown or non-route id yields an empty rectangle rather than null.
        return new Rect(0, 0, 0, 0);
    }

    /**
     * The caller's visibleIndexLength is passed in the slot the other overload fills with the
     * point count, so the measured range is set by the caller.
     */
    @Override
    public Rect getNaviRouteLineVisibleRect(String id, int visibleIndexLength) {
        RouteLine routeLine = getRouteLine(id);
        if (routeLine != null) {
            int visibleIndex = routeLine.getVisibleIndex();
            // -1 means there is no visible index yet, so start at the first point
            if (visibleIndex == -1) {
                visibleIndex = 0;
            }
            return BoundsUtil.computeBound(routeLine.getPoints(), visibleIndex, visibleIndexLength);
        }
        return new Rect(0, 0, 0, 0);
    }

    /**
     * The factory is picked by the existing element's type, not by options.isRoute(), so new
     * options cannot turn a Polyline into a RouteLine or back.
     */
    @Override
    public void setPolylineOptions(String id, PolylineOptions options) {
        Pair<?, Element> pair = getPair(id);
        if (pair != null) {
            if (pair.second instanceof RouteLine) {
                pair.second.setOptions(routeOptionsFactory.create(options, mapContext));
            } else if (pair.second instanceof Polyline) {
                pair.second.setOptions(polylineOptionsFactory.create(options, mapContext));
            }
        }
    }

    /**
     * Bounds cover every point, index 0 to the point count, for either element kind; other kinds
     * and unknown ids get an empty rectangle.
     */
    @Override
    public Rect getBound(String id) {
        Pair<?, Element> pair = getPair(id);
        if (pair != null) {
            if (pair.second instanceof RouteLine) {
                return BoundsUtil.computeBound(((RouteLine) pair.second).getPoints(),
                        0,
                        ((RouteLine) pair.second).getPoints().length);
            } else if (pair.second instanceof Polyline) {
                return BoundsUtil.computeBound(((Polyline) pair.second).getPoints(),
                        0,
                        ((Polyline) pair.second).getPoints().length);
            }
        }
        return new Rect(0, 0, 0, 0);
    }

    @Override
    public void startAnimation(String polylineId, Animation options) {

    }

    @Override
    public void setOnPolylineClickListener(
            String polylineId,
            final OuterMap.OnPolylineClickListener listener) {

        // The pair is captured as final so the click callback later reports the same MapPolyline
        // that was registered, even if the lookup map changes afterwards.
        final Pair<?, Element> pair = getPair(polylineId);
        if (pair != null && pair.first instanceof MapPolyline) {

            pair.second.setOnClickListener(new Overlay.OnClickListener() {
                @Override
                public boolean onClick(Overlay overlay, LatLng latLng) {
                    listener.onClick((MapPolyline) pair.first, latLng);
                    // Returning true marks every click on this element as handled.
                    return true;
                }
            });
        }
    }

    /**
     * Returns null both for an unknown id and for an id whose element is a plain Polyline, which
     * lets the route-only methods skip those cases with one check.
     */
    private RouteLine getRouteLine(String id) {
        Pair<?, Element> pair = getPair(id);
        if (pair != null && pair.second instanceof RouteLine) {
            return (RouteLine) pair.second;
        }
        return null;
    }

    /**
     * Returns null for an unknown id or a RouteLine, so polyline_setColor never affects routes.
     */
    private Polyline getPolyline(String id) {
        Pair<?, Element> pair = getPair(id);
        if (pair != null && pair.second instanceof Polyline) {
            return (Polyline) pair.second;
        }
        return null;
    }

    /**
     * Sets the route id on the RouteLine element only; the MapPolyline wrapper, whose getRouteId
     * drives deleteRouteName, is not updated here.
     */
    @Override
    public void setRouteId(String routeLineId, long routeId) {
        Pair<?, Element> pair = getPair(routeLineId);
        if (pair != null && pair.second instanceof RouteLine) {
            ((RouteLine) pair.second).setRouteId(routeId);
        }
    }
}

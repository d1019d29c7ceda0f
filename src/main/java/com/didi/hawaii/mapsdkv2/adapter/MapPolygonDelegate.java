/*
 * Adapts the polygon calls of IPolygonDelegate onto the map engine. addPolygon turns
 * PolygonOptions into PolygonElement data, builds the public Polygon model and stores both under
 * the model's id in the inherited element map. The setter methods look that id up and act only
 * when the stored element is a PolygonElement. They pass colour, width, visibility or z-order
 * changes on to it. Unknown ids and entries of other element types are passed over silently.
 */
package com.didi.hawaii.mapsdkv2.adapter;

import android.util.Pair;

import com.didi.hawaii.mapsdkv2.adapter.converter.PolygonDataFactory;
import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.MapEngine;
import com.didi.hawaii.mapsdkv2.core.overlay.PolygonElement;
import com.didi.map.alpha.maps.internal.IPolygonDelegate;
import com.didi.map.alpha.maps.internal.PolygonControl;
import com.didi.map.common.utils.DpiUtils;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Polygon;
import com.didi.map.outer.model.PolygonOptions;

import java.util.List;
import java.util.Map;

public class MapPolygonDelegate extends BaseOverlayDelegate implements IPolygonDelegate {
    /**
     * A single factory is held statically and shared by every instance of this class.
     */
    private static final PolygonDataFactory POLYGON_DATA_FACTORY = new PolygonDataFactory();

    public MapPolygonDelegate(MapEngine mapEngine, Map<String, Pair<?, Element>> elements) {
        super(mapEngine, elements);
    }

    @Override
    public Polygon addPolygon(PolygonOptions options, PolygonControl control) {
        // The data is derived from the options together with the engine, then wrapped in the
        // element that the engine will draw.
        PolygonElement.PolygonData polygonData = POLYGON_DATA_FACTORY.create(options, mapEngine);
        PolygonElement polygon = new PolygonElement(mapEngine, polygonData);
        Polygon polygonModel = new Polygon(
                options,
                control,
                polygon.getElement()
        );

        // The model is stored as the pair's first value and the element as its second; put also
        // hands the element to the engine.
        put(polygonModel.getId(), polygonModel, polygon);
        return polygonModel;
    }

    @Override
    public void polygon_remove(String polygonId) {
        remove(polygonId);
    }

    @Override
    public void polygon_setPoints(String polygonId, List<LatLng> points) {
    }

    @Override
    public void polygon_setFillColor(String polygonId, int fillColor) {
        Pair<?, Element> elementPair = get(polygonId);
        // The instanceof check also covers a null second value and any other overlay type stored
        // under the same id in the shared map.
        if (elementPair != null &&
                elementPair.second instanceof PolygonElement) {

            ((PolygonElement) elementPair.second).setFillColor(fillColor);
        }
    }

    @Override
    public void polygon_setStrokeColor(String polygonId, int strokeColor) {
        Pair<?, Element> elementPair = get(polygonId);
        if (elementPair != null &&
                elementPair.second instanceof PolygonElement) {

            ((PolygonElement) elementPair.second).setStrokeColor(strokeColor);
        }
    }

    @Override
    public void polygon_setStrokeWidth(String polygonId, float strokeWidth) {
        // The width is divided by the screen density before it reaches the element, so 6 at
        // density 3.0 becomes 2.0.
        Pair<?, Element> elementPair = get(polygonId);
        if (elementPair != null &&
                elementPair.second instanceof PolygonElement) {

            ((PolygonElement) elementPair.second).setStrokeWidth(
                    strokeWidth / DpiUtils.getDensity(mapEngine.getEnvironment().getContext()));
        }
    }

    @Override
    public void polygon_setVisible(String polygonId, boolean visible) {
        Pair<?, Element> elementPair = get(polygonId);
        if (elementPair != null &&
                elementPair.second instanceof PolygonElement) {

            elementPair.second.setVisible(visible);
        }
    }

    @Override
    public void polygon_setZIndex(String polygonId, float zIndex) {
        Pair<?, Element> elementPair = get(polygonId);
        if (elementPair != null && elementPair.second instanceof PolygonElement) {

            // The float z-index is cast to int, which truncates toward zero, so 2.7 becomes 2 and
            // -1.5 becomes -1.
            elementPair.second.setZIndex((int) zIndex);
        }
    }

    @Override
    public void polygon_setGeodesic(String polygonId, boolean geodesic) {

    }

    @Override
    public void clearPolygons() {
        // Only entries whose element class is exactly PolygonElement are removed, so other overlay
        // types kept in the same map stay.
        removeAllOfType(PolygonElement.class);
    }

    @Override
    public void setOptions(String polygonId, PolygonOptions options) {
        Pair<?, Element> elementPair = get(polygonId);
        if (elementPair != null &&
                elementPair.second instanceof PolygonElement) {

            PolygonElement polygonElement = (PolygonElement) elementPair.second;
        }
    }
}

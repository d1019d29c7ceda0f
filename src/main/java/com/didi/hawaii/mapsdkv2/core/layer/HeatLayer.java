/*
 * Renders heat-map tiles from weighted latitude/longitude points. Points are loaded into a
 * HeatIndex R-tree the first time a tile is requested after they are set or after the layer is
 * removed. For each tile, getTile builds a Tile and renderTile widens its bounds by the kernel
 * radius. It then queries the index, which merges nearby points into summed grid cells, and
 * converts the hits to tile-local pixel offsets. A kernel, either the built-in exponential one or
 * a supplied HeatRenderer, is stamped into a 256x256 ARGB bitmap. The shared index is read, built
 * and cleared only while holding the layer's own monitor.
 */
package com.didi.hawaii.mapsdkv2.core.layer;

import android.graphics.Bitmap;

import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.view.RenderTask;
import com.didi.map.common.utils.MathBaseUtil;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HeatLayer extends BaseLayer {

    /**
     * Built lazily in getTile and reset to null by onRemove and setPoints, so the next tile
     * request after either call rebuilds it from the current points.
     */
    private HeatIndex index;
    /**
     * Half-width of the kernel in tile pixels; the kernel square is 2*radius on each side, and the
     * query box is widened by the same amount.
     */
    private int radius;
    private List<HeatPoint> points;
    private static final int TILE_SIZE = 256;
    private static final int UNIT = 1;
    /**
     * Optional custom renderer; when null, createKernel and accumulate are used instead of its
     * createKernel and render.
     */
    private com.didi.map.outer.model.heatmap.HeatRenderer kernel;
    private com.didi.map.outer.model.heatmap.HeatRenderOptions kernelOptions;

    public HeatLayer(MapContext map, HeatOptions options) {
        super(map, options);
        radius = options.radius;
        points = options.points;
        kernel = options.kernel;
        kernelOptions = options.kernelOptions;
    }

    @Override
    protected void onAdd() {
        // -1 marks the layer as not registered; otherwise the old registration is removed first,
        // so the renderer holds only the newly returned id.
        if (layerId == -1) {
            layerId = renderer.addLayer(this);
        } else {
            renderer.removeLayer(layerId);
            layerId = renderer.addLayer(this);
        }

    }

    @Override
    protected void onRemove() {
        // Resetting to -1 lets a later onAdd take the plain add branch, and dropping the index
        // forces a rebuild after re-adding.
        renderer.removeLayer(layerId);
        layerId = -1;
        synchronized (this) {
            index = null;
        }
    }

    @Override
    protected void onAlphaChanged(float alpha) {

    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {

    }

    /**
     * The index is cleared under the lock so a tile being rendered finishes with the old index;
     * the refresh is queued as a RenderTask on the map view.
     */
    public void setPoints(List<HeatPoint> points) {
        this.points = points;
        synchronized (this) {
            index = null;
        }
        getMapView().queueTask(new RenderTask() {
            @Override
            public void run() {
                renderer.refreshLayer(layerId);
            }
        });
    }

    @Override
    public Bitmap getTile(int x, int y, int zoom) {
        // The whole render runs under the lock, so tiles render one at a time and never see the
        // index built halfway or cleared mid-query.
        synchronized (this) {
            if (index == null) {
                index = new HeatIndex();
                index.build(points);
            }
            // pixel / TILE_SIZE is 2^zoom, the tile count per side; for zoom 3 that is 8, so row
            // y=0 becomes ty=7.
            double pixel = TILE_SIZE * (1 << zoom);
            // flip the row index so that rows count from the bottom
            int ty = (int) (pixel / TILE_SIZE) - y - 1;
            Tile tile = new Tile(x, ty, zoom);
            return renderTile(com.didi.hawaii.mapsdkv2.common.ScaleUtil.scaleForZoom(zoom), tile);
        }
    }

    /**
     * For radius 10 the array holds 400 values indexed j*20+i; the centre (10,10) gets
     * exp(0)-exp(-1), about 0.632, and any cell at distance >= 10 gets 0, since at exactly 10 both
     * exponentials match. Dividing by exp(0) leaves values unchanged.
     */
    private float[] createKernel() {
        // exponential falloff over a (2r x 2r) square, zero outside the radius
        float[] kernel = new float[radius * 2 * 2 * radius];
        for (int i = 0; i < radius * 2; i++) {
            for (int j = 0; j < radius * 2; j++) {
                float distance = (float) Math.sqrt((i - radius) * (i - radius) + (j - radius) * (j - radius));
                float f = 1.0f - distance / radius;
                kernel[j * 2 * radius + i] = (float) (f < 0 ? 0 : (Math.exp(-distance / 10.0) - Math.exp(-radius / 10.0)) / Math.exp(0));
            }
        }

        return kernel;
    }

    private Bitmap renderTile(double zoom, Tile tile) {
        float[] kernel = this.kernel == null ? createKernel() : this.kernel.createKernel(radius);
        DoublePoint tileCorrectPixelOrigin = tile.getScaledTopLeft(zoom);
        DoublePoint tileCorrectPixelExtent = tile.getScaledBottomRight(zoom);

        // unitOfZoom is 2^(zoom-22); at zoom 18 it is 1/16, so radius/unitOfZoom widens the box by
        // 16*radius units on each side.
        double unitOfZoom = 1 / Math.pow(2, 22 - tile.getZoom());
        DoublePoint xMinYMax = new DoublePoint();
        // The tile's top-left has the larger y (see Tile), so that corner moves left and up to
        // form the box's min-x/max-y corner.
        xMinYMax.x = tileCorrectPixelOrigin.x - (radius / unitOfZoom);
        xMinYMax.y = tileCorrectPixelOrigin.y + (radius / unitOfZoom);
        DoublePoint xMaxYMin = new DoublePoint();
        xMaxYMin.x = tileCorrectPixelExtent.x + (radius / unitOfZoom);
        xMaxYMin.y = tileCorrectPixelExtent.y - (radius / unitOfZoom);

        // unitOfZoom also sets the merge cell size in query: at zoom 18 the interval is
        // (int)(10*16) = 160 units.
        List<WeightedPoint> query = index.query(xMinYMax, xMaxYMin, unitOfZoom);
        List<com.didi.map.outer.model.WeightedPixel> inRangePoints = new ArrayList<>();
        for (WeightedPoint wp : query) {
            DoublePoint p = wp.getPoint();
            double value = wp.getWeight();
            double offsetX = p.x - tileCorrectPixelOrigin.x;
            // Y is measured downward from the top edge because the tile's origin holds the larger
            // y value.
            double offsetY = tileCorrectPixelOrigin.y - p.y;
            double zoomfrom20 = MathBaseUtil.getScaleFrom20(tile.getZoom());
            // Offsets are multiplied by the factor MathBaseUtil.getScaleFrom20 returns for the
            // tile zoom; the kernel step then treats them as pixel positions in the 256x256 tile.
            inRangePoints.add(new com.didi.map.outer.model.WeightedPixel(offsetX * zoomfrom20, offsetY * zoomfrom20, value));
        }

        // Both paths return TILE_SIZE*TILE_SIZE packed ARGB ints, the layout Bitmap.createBitmap
        // expects here.
        int[] pixels = this.kernel == null ? accumulate(inRangePoints, kernel, radius, TILE_SIZE) : this.kernel.render(inRangePoints, kernel, radius, TILE_SIZE, kernelOptions);
        // If the bitmap cannot be created, the error is printed and null is returned, so getTile
        // can yield null.
        try {
            return Bitmap.createBitmap(pixels, TILE_SIZE, TILE_SIZE, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Each point with positive weight adds kernel*weight to every covered cell; cells falling
     * outside the tile are skipped, so points in the widened margin still bleed into the edges.
     */
    private int[] accumulate(List<com.didi.map.outer.model.WeightedPixel> points, float[] kernel, float radius, int tileSize) {
        float[] weightedAccumulation = new float[tileSize * tileSize];
        int[] pixels = new int[tileSize * tileSize];
        // An all-zero int array is a fully transparent ARGB_8888 tile.
        if (points == null || points.isEmpty()) {
            return pixels;
        }
        for (com.didi.map.outer.model.WeightedPixel wp : points) {
            double w = wp.getWeight();
            double x = wp.getX();
            double y = wp.getY();

            // only add point if we have an intensity of >0
            if (w > 0) {
                for (int i = 0; i < radius * 2; i++) {
                    for (int j = 0; j < radius * 2; j++) {
                        // Kernel cell (i, j) lands at (x - radius + i, y - radius + j) truncated
                        // to int; e.g. x=3.7, r=10, i=7 gives column 0.
                        int kernelXPos = (int) (x - radius + i);
                        int kernelYPos = (int) (y - radius + j);
                        if (kernelYPos < 0 || kernelXPos < 0 || kernelYPos >= tileSize || kernelXPos >= tileSize) {
                            continue;
                        }
                        weightedAccumulation[kernelYPos * tileSize + kernelXPos] += kernel[j * 2 * (int) radius + i] * w;
                    }
                }
            }
        }

        // Only cells with a positive sum get a colour from MathBaseUtil.colorForValue; the rest
        // stay 0 (transparent).
        for (int count = 0; count < tileSize * tileSize; count++) {
            if (weightedAccumulation[count] > 0) {
                pixels[count] = MathBaseUtil.colorForValue(weightedAccumulation[count]);
            }
        }
        return pixels;
    }


    /**
     * Corner y values are (y+1)*256 for top-left and y*256 for bottom-right, so y grows upward;
     * the scaled getters divide both coordinates by the given factor.
     */
    public static final class Tile {
        private int x;
        private int y;
        private int zoom;
        private DoublePoint topLeft;// 左上角
        private DoublePoint bottomRight;// 右下角

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getZoom() {
            return zoom;
        }

        public void setZoom(int zoom) {
            this.zoom = zoom;
        }

        public Tile(int x, int y, int zoom) {
            this.x = x;
            this.y = y;
            this.zoom = zoom;
            this.topLeft = new DoublePoint(x * TILE_SIZE, (y + 1) * TILE_SIZE);
            this.bottomRight = new DoublePoint((x + 1) * TILE_SIZE, (y) * TILE_SIZE);
        }

        public DoublePoint getTopLeft() {
            return topLeft;
        }

        public DoublePoint getBottomRight() {
            return bottomRight;
        }

        public DoublePoint getScaledTopLeft(double zoom) {
            DoublePoint correctTopLeft = new DoublePoint();
            correctTopLeft.x = topLeft.x / zoom;
            correctTopLeft.y = topLeft.y / zoom;
            return correctTopLeft;
        }

        public DoublePoint getScaledBottomRight(double zoom) {
            DoublePoint correctBottomRight = new DoublePoint();
            correctBottomRight.x = bottomRight.x / zoom;
            correctBottomRight.y = bottomRight.y / zoom;
            return correctBottomRight;
        }

    }

    public static final class HeatPoint {
        private com.didi.map.outer.model.LatLng latLng;
        private double weight;

        public HeatPoint(LatLng latLng, double weight) {
            this.latLng = latLng;
            this.weight = weight;
        }


        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public com.didi.map.outer.model.LatLng getLatLng() {
            return latLng;
        }

        public void setLatLng(com.didi.map.outer.model.LatLng latLng) {
            this.latLng = latLng;
        }
    }

    /**
     * Equality and hashCode use only the point p, so weight and geoP do not affect them.
     */
    public static final class WeightedPoint {
        private DoublePoint p;
        private double w;
        private GeoPoint geoP;

        public WeightedPoint(DoublePoint p, double w) {
            this.p = p;
            this.w = w;
        }

        public WeightedPoint(GeoPoint geoP, double w) {
            this.geoP = geoP;
            this.w = w;
        }

        public DoublePoint getPoint() {
            return p;
        }

        public void setPoint(DoublePoint p) {
            this.p = p;
        }

        public double getWeight() {
            return w;
        }

        public void setWeight(double w) {
            this.w = w;
        }

        public GeoPoint getGeoPoint() {
            return geoP;
        }

        public void setGeoPoint(GeoPoint geoP) {
            this.geoP = geoP;
        }


        @Override
        public boolean equals(Object o) {
            if (o instanceof WeightedPoint) {
                WeightedPoint weightedPoint = (WeightedPoint) o;
                if (weightedPoint != null && weightedPoint.p != null && weightedPoint.p.equals(p)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            return p.hashCode();
        }

        @Override
        public String toString() {
            return "x:" + p.x + ", y:" + p.y;
        }
    }

    public static final class HeatIndex {
        com.github.davidmoten.rtree.RTree<Double, com.github.davidmoten.rtree.geometry.Point> tree;
        /**
         * 2<<27 is 2^28 and GRID_SIZE 2<<7 is 256, so each density bin in build spans 2^28/256 =
         * 1048576 units.
         */
        private static final int MAX_BINS = 2 << 27;
        double maxBinValue;
        double maxPointValue;
        private static final int GRID_SIZE = 2 << 7;

        private static final int NEIGHBOR_SCALE = 10;

        public HeatIndex() {

        }

        /**
         * The R-tree rectangle is (minX, minY, maxX, maxY) = (topLeft.x, bottomRight.y,
         * bottomRight.x, topLeft.y), matching the y-up corners passed in.
         */
        public List<WeightedPoint> query(final DoublePoint topLeft, final DoublePoint bottomRight, double zoom) {
            final HashMap<DoublePoint, WeightedPoint> pointSet = new HashMap<>();
            final List<WeightedPoint> weightedPoints = new ArrayList<>();
            // Cell size is (int)(NEIGHBOR_SCALE / zoom) units; the parameter is renderTile's
            // unitOfZoom, not a map zoom level.
            final int interval = (int) (NEIGHBOR_SCALE / zoom);
            if (tree != null) {
                tree.search(com.github.davidmoten.rtree.geometry.Geometries.rectangle(topLeft.x, bottomRight.y, bottomRight.x, topLeft.y)).
                        forEach(new rx.functions.Action1<com.github.davidmoten.rtree.Entry<Double, com.github.davidmoten.rtree.geometry.Point>>() {
                            @Override
                            public void call(com.github.davidmoten.rtree.Entry<Double, com.github.davidmoten.rtree.geometry.Point> entry) {
                                double intensity = entry.value().doubleValue();
                                DoublePoint point = new DoublePoint();
                                com.github.davidmoten.rtree.geometry.Point pt = entry.geometry();
                                int pointY = (int) pt.y();
                                int pointX = (int) pt.x();
                                // snap to the center of the grid cell so nearby points are merged
                                point.x = pointX - (pointX % interval) + interval / 2;
                                point.y = pointY - (pointY % interval) + interval / 2;
                                // The snapped point is the map key, so hits in one cell add their
                                // weights to the first entry through DoublePoint's equality.
                                WeightedPoint weightedPoint = pointSet.get(point);
                                if (weightedPoint == null) {
                                    weightedPoint = new WeightedPoint(point, intensity);
                                    pointSet.put(point, weightedPoint);
                                    weightedPoints.add(weightedPoint);
                                } else {
                                    weightedPoint.setWeight(weightedPoint.getWeight() + intensity);
                                }
                            }
                        });
            }
            return weightedPoints;
        }


        /**
         * RTree is immutable; each add returns a new tree, so the result must be reassigned to
         * tree.
         */
        public void build(List<HeatPoint> points) {

            tree = com.github.davidmoten.rtree.RTree.minChildren(22).maxChildren(32).create();

            maxPointValue = 0;
            float[][] density = new float[GRID_SIZE][GRID_SIZE];
            for (HeatPoint heatPoint : points) {
                LatLng latLng = heatPoint.getLatLng();
                // Degrees are scaled by 1,000,000 (UNIT is 1) and truncated to int before
                // MathBaseUtil.geoToPixel20 converts them.
                DoublePoint p = MathBaseUtil.geoToPixel20(new GeoPoint((int) (latLng.latitude * UNIT * 1000000), (int) (latLng.longitude * UNIT * 1000000)));
                double intensity = heatPoint.getWeight();
                tree = tree.add(Double.valueOf(intensity), com.github.davidmoten.rtree.geometry.Geometries.point(p.x, p.y));
                if (intensity > maxPointValue) {
                    maxPointValue = intensity;
                }
                // Bin index is coordinate / 1048576 truncated; for example x = 3,000,000 falls in
                // bin 2.
                density[((int) (p.x / (MAX_BINS / GRID_SIZE)))][((int) (p.y / (MAX_BINS / GRID_SIZE)))] += intensity;
            }

            // maxBinValue ends as the largest summed bin weight over the whole 256x256 grid.
            for (int i = 0; i < GRID_SIZE; i++) {
                for (int j = 0; j < GRID_SIZE; j++) {
                    if (density[i][j] > maxBinValue) {
                        maxBinValue = density[i][j];
                    }
                }
            }

        }
    }


    /**
     * The layer constructor reads these values once, so later changes to an options object do not
     * reach an existing layer; only setPoints updates the points.
     */
    public static final class HeatOptions extends BaseLayer.Options {
        private int radius;
        private List<HeatPoint> points;
        private com.didi.map.outer.model.heatmap.HeatRenderer kernel;
        private com.didi.map.outer.model.heatmap.HeatRenderOptions kernelOptions;

        public com.didi.map.outer.model.heatmap.HeatRenderer getKernel() {
            return kernel;
        }

        public void setKernel(com.didi.map.outer.model.heatmap.HeatRenderer kernel) {
            this.kernel = kernel;
        }

        public com.didi.map.outer.model.heatmap.HeatRenderOptions getKernelOptions() {
            return kernelOptions;
        }

        public void setKernelOptions(com.didi.map.outer.model.heatmap.HeatRenderOptions kernelOptions) {
            this.kernelOptions = kernelOptions;
        }

        public int getRadius() {
            return radius;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        public List<HeatPoint> getPoints() {
            return points;
        }

        public void setPoints(List<HeatPoint> points) {
            this.points = points;
        }

    }
}

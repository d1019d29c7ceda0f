/*
 * Holds a map route's polyline state in Java and mirrors each change to a native renderer through
 * the native id it got at attach time. Most setters update a field and then post a RenderTask, so
 * the renderer call runs later and reads the stored id at that point. onAttach builds the native
 * route from every current field and replays route names, label and pattern; onDetach resets the
 * id and removes the route. Options gathers values for construction and for later updates through
 * applyParams. Missing style data falls back to one colour spanning all points with the default
 * texture.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import android.text.TextUtils;

import com.didi.hawaii.mapsdkv2.core.RouteName;
import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.Textures;
import com.didi.hawaii.mapsdkv2.core.Texture;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.Json;
import com.didi.hawaii.mapsdkv2.core.Kind;
import com.didi.map.outer.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

@Json.Entity(name = "Route")
public class Route extends Element {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Flag {
    }

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int STYLE_1 = 1;
    public static final int STYLE_2 = 2;
    @Json.Field(name = "points")
    private LatLng[] points;
    /**
     * Copied once in the constructor and never reassigned, so route names are always sent with the
     * first geometry even after setPoints replaces points.
     */
    private final LatLng[] originalPoints;
    @Json.Field(name = "width")
    private float width;
    private boolean smooth;
    private String label;
    @Json.Field(name = "route_names")
    private RouteName[] routeNames;
    /**
     * Stays null until setAnchor runs; setArrowed uses that null to decide whether there is an
     * anchor to re-send.
     */
    private LatLng anchor;
    private boolean visible;
    private boolean arrowed = false;
    private boolean custom;
    /**
     * Sent with create, anchors and route names; a nonzero value is also what makes onAttach
     * replay route names.
     */
    private long duration;
    @Json.Field(name = "colors")
    private int[] colors;
    @Json.Field(name = "color_indexes")
    private int[] colorIndexes;
    @Json.Field(name = "texture")
    private Texture texture;
    private int anchorOffset;
    /**
     * -1 means no anchor has been set yet.
     */
    private int anchorIndex;
    private final int priority;
    /**
     * Kept so onAttach can replay a pattern set before the native route existed.
     */
    private final Pattern pattern;

    /**
     * The points array is stored as given, so later edits by the caller are visible here. If
     * Options.originalPoints is absent, a copy of points stands in, and a null points array would
     * make Arrays.copyOf throw.
     */
    public Route(MapContext mapContext, Options options) {
        super(mapContext, options, Kind.ROUTE, false);
        this.points = options.points;
        if (options.originalPoints != null) {
            this.originalPoints = Arrays.copyOf(options.originalPoints, options.originalPoints.length);
        } else {
            this.originalPoints = Arrays.copyOf(options.points, options.points.length);
        }
        this.width = options.width;
        this.smooth = options.smooth;
        this.label = options.label;
        this.visible = options.visible;
        this.arrowed = options.arrowed;
        this.priority = options.priority;
        this.pattern = options.pattern;
        this.anchorIndex = -1;
        this.duration = options.duration;
        this.routeNames = options.routeNames;
        this.custom = options.custom;
        // Must come after points is assigned, because the default style reads points.length; copy
        // is true so caller arrays can't alter the stored style.
        applyStyle(options.texture, options.colors, options.colorIndexes, true);
    }

    /**
     * Posts only on a real change; the task reads custom when it runs, not when it is posted.
     */
    public void setDuration(long duration) {
        if (this.duration != duration) {
            this.duration = duration;
            post(new com.didi.hawaii.mapsdkv2.view.RenderTask() {
                @Override
                public void run() {
                    renderer.setDuration(nativeId, duration, custom);
                }
            });
        }
    }

    @Override
    protected void applyVisible(boolean visible) {
        this.renderer.setVisible(this.nativeId, visible);
    }

    @Override
    protected void applyAlpha(float alpha) {
        this.renderer.setAlpha(this.nativeId, alpha);
    }


    public void setWidth(final float width) {
        // A float compared with !=, so a NaN width always counts as changed and posts again.
        if (this.width != width) {
            this.width = width;
            post(new com.didi.hawaii.mapsdkv2.view.RenderTask() {
                @Override
                public void run() {
                    renderer.setWidth(nativeId, width);
                }
            });
        }
    }

    public float getWidth() {
        return this.width;
    }

    public void setVisible(final boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            post(new com.didi.hawaii.mapsdkv2.view.RenderTask() {
                @Override
                public void run() {
                    renderer.setVisibleFlag(nativeId, visible);
                }
            });
        }
    }


    public boolean isVisible() {
        return this.visible;
    }

    /**
     * Unlike most setters there is no change check, so each call posts a task, and the texture id
     * is read only when the task runs.
     */
    public void setTexture(final Texture texture) {
        this.texture = texture;
        post(new com.didi.hawaii.mapsdkv2.view.RenderTask() {
            @Override
            public void run() {
                renderer.setTexture(nativeId, texture.getId());
            }

        });
    }

    /**
     * Keeps the current texture.
     */
    public void setPoints(final LatLng[] points, final int[] colorIndexes, final int[] colors) {
        setPoints(points, colorIndexes, colors, this.texture);
    }

    public void setPoints(final LatLng[] points, final int[] colorIndexes, final int[] colors, final Texture texture) {
        // Assigned before applyStyle, because the default colour span depends on the new points
        // length.
        this.points = points;
        applyStyle(texture, colorIndexes, colors, false);
        // These snapshots freeze the arrays and texture applyStyle chose, so the task sends one
        // consistent set even if another call replaces the fields before it runs.
        final int[] appliedColors = this.colors;
        final int[] appliedIndexes = this.colorIndexes;
        final Texture appliedTexture = this.texture;
        post(new com.didi.hawaii.mapsdkv2.view.RenderTask() {
            @Override
            public void run() {
                renderer.setPoints(nativeId, points, appliedColors, appliedIndexes, appliedTexture.getId());
            }

        });
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public LatLng[] getPoints() {
        return this.points;
    }

    public LatLng[] getOriginalPoints() {
        return this.originalPoints;
    }

    public void setSmooth(final boolean smooth) {
        if (this.smooth != smooth) {
            this.smooth = smooth;
            post(new com.didi.hawaii.mapsdkv2.view.RenderTask() {
                @Override
                public void run() {
                    renderer.setSmooth(nativeId, smooth);
                }
            });
        }
    }

    public boolean isSmooth() {
        return this.smooth;
    }

    /**
     * All three values are stored even though only index and anchor reach the renderer, so
     * setArrowed can re-send the same anchor later. The arrowed flag decides which renderer call
     * is posted, and duration is read when the task runs.
     */
    public void setAnchor(final int anchorIndex, final int anchorOffset, final LatLng anchor) {
        this.anchorIndex = anchorIndex;
        this.anchorOffset = anchorOffset;
        this.anchor = anchor;
        if (this.arrowed) {
            post(new com.didi.hawaii.mapsdkv2.view.RenderTask() {
                @Override
                public void run() {
                    renderer.setAnchorArrowed(nativeId, anchorIndex, anchor,duration);
                }
            });
        } else {
            post(new com.didi.hawaii.mapsdkv2.view.RenderTask() {
                @Override
                public void run() {
                    renderer.setAnchor(nativeId, anchorIndex, anchor,duration);
                }
            });
        }
    }

    public int getAnchorIndex() {
        return anchorIndex;
    }

    /**
     * There is no change check: whenever an anchor exists, the anchor is posted again with the new
     * arrowed mode.
     */
    public void setArrowed(boolean arrowed) {
        this.arrowed = arrowed;
        if (this.anchor != null) {
            setAnchor(this.anchorIndex, this.anchorOffset, this.anchor);
        }
    }

    public boolean isArrowed() {
        return arrowed;
    }

    /**
     * Defaults give an empty points array, so a route can be built without calling setPoints, and
     * visible is true. priority and pattern are read only by the Route constructor.
     */
    public static final class Options extends Params {
        private LatLng[] points = new LatLng[0];
        private LatLng[] originalPoints;
        private float width;
        private boolean smooth;
        private String label;
        private boolean visible = true;
        private boolean arrowed = false;
        private RouteName[] routeNames;
        private long duration;
        private boolean custom;
        private int[] colors;
        private int[] colorIndexes;
        private Texture texture;
        private int priority;
        /**
         * Starts with startIndex -1, so a new route has no pattern; the Route keeps this same
         * object and setPattern changes it in place.
         */
        private final Pattern pattern = new Pattern();

        public void setPoints(LatLng[] points) {
            this.points = points;
        }

        public void setOriginalPoints(LatLng[] originalPoints) {
            this.originalPoints = originalPoints;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setSmooth(boolean smooth) {
            this.smooth = smooth;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setArrowed(boolean arrowed) {
            this.arrowed = arrowed;
        }

        /**
         * All three must be non-null for them to be used; if any is null the route falls back to
         * the default style.
         */
        public void setStyle(int[] colors, int[] colorIndexes, Texture texture) {
            this.texture = texture;
            this.colorIndexes = colorIndexes;
            this.colors = colors;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setRouteNames(RouteName[] routeNames) {
            this.routeNames = routeNames;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setCustom(boolean custom) {
            this.custom = custom;
        }
    }

    /**
     * startIndex of -1 means no pattern; onAttach checks this before replaying.
     */
    private static class Pattern {
        private int startIndex = -1;
        private int endIndex;
        private int count;
    }

    public int[] getColorIndexes() {
        return colorIndexes;
    }

    public int[] getColors() {
        return colors;
    }

    /**
     * Keeps the current points and texture and sends the whole point set again with the new
     * colours.
     */
    public void setColors(final int[] colorIndexes, final int[] colors) {
        setPoints(this.points, colorIndexes, colors);
    }

    @Override
    protected void applyParams(Params params) {
        // The public setters skip smooth, width or visibility values that have not changed, but
        // the points are always sent again.
        super.applyParams(params);
        if (params instanceof Options) {
            Options options = (Options) params;
            this.setSmooth(options.smooth);
            this.setWidth(options.width);
            this.setVisible(options.visible);
            int[] colorIndexes = options.colorIndexes;
            int[] colors = options.colors;
            Texture texture = options.texture;
            LatLng[] points = options.points;
            // When colours, indexes and texture are all present they are used. Otherwise a
            // single-span default is built and the current texture is kept.
            if (colorIndexes != null && colors != null && texture != null) {
                applyPoints(colorIndexes, colors, options.points, texture);
                this.setPoints(points, colors, colorIndexes, texture);
            } else {
                colorIndexes = new int[]{0};
                colors = new int[]{0, options.points.length - 1};
                applyPoints(colorIndexes, colors, options.points, this.texture);
                this.setPoints(points, colors, colorIndexes);
            }
        }
    }

    /**
     * If any argument is null, the result is one colour and a span over all points with
     * Textures.DEFAULT. For 3 points that gives colors {0} and colorIndexes {0, 2}. copy is true
     * only from the constructor; otherwise the caller's arrays are shared.
     */
    private void applyStyle(Texture texture, int[] colorIndexes, int[] colors, boolean copy) {
        if (texture == null || colorIndexes == null || colors == null) {
            this.colors = new int[]{0};
            this.colorIndexes = new int[]{0, this.points.length - 1};
            this.texture = Textures.DEFAULT;
        } else {
            applyPoints(colors, colorIndexes, this.points, this.texture);
            if (copy) {
                this.colorIndexes = Arrays.copyOf(colorIndexes, colorIndexes.length);
                this.colors = Arrays.copyOf(colors, colors.length);
            } else {
                this.colorIndexes = colorIndexes;
                this.colors = colors;
            }
            this.texture = texture;
        }
    }

    private static void applyPoints(int[] indexes, int[] colors, LatLng[] points, Texture texture) {
    }


    /**
     * duration is stored even when the names are not sent. An empty array leaves the names and the
     * renderer unchanged, and a null array throws on length.
     */
    public void setRouteNames(RouteName[] routeNames, long duration) {
        this.duration = duration;
        if (routeNames.length > 0) {
            this.routeNames = routeNames;
            post(new com.didi.hawaii.mapsdkv2.view.RenderTask() {
                @Override
                public void run() {
                    renderer.setRouteNames(nativeId,duration, routeNames, originalPoints);
                }
            });
        }
    }

    public RouteName[] getRouteNames() {
        return routeNames;
    }

    /**
     * Posts on every call, even when no names were set.
     */
    public void clearRouteNames() {
        this.routeNames = null;
        post(new com.didi.hawaii.mapsdkv2.view.RenderTask() {
            @Override
            public void run() {
                renderer.clearRouteNames(nativeId);
            }
        });
    }

    @Override
    public void onIndexChanged(int index) {
    }

    /**
     * Creates the native route and pushes the stored names, label and pattern to it.
     * */
    @Override
    protected void onAttach() {
        super.onAttach();
        // The returned native id is what every posted task later uses.
        nativeId = this.renderer.create(points, colors, colorIndexes, texture.getId(), width, createRequest(route, requestKey), extraFlags, smooth, visible, priority, duration, custom);
        // The replay depends on duration rather than on whether names exist, so with zero duration
        // stored names are not sent here.
        if (duration != 0) {
            this.renderer.setRouteNames(nativeId, duration, routeNames, originalPoints);
        }
        if (!TextUtils.isEmpty(label)) {
            this.renderer.setLabel(nativeId, label);
        }
        // A pattern cleared with resetPattern has startIndex -1 and so is not replayed.
        if (pattern.startIndex != -1) {
            this.renderer.setPattern(nativeId, pattern.startIndex, pattern.endIndex, pattern.count);
        }
    }

    @Override
    protected void onDetach() {
        super.onDetach();
        // The id is read before it is overwritten, so remove gets the real id; tasks that run
        // afterwards see -2.
        int id = nativeId;
        nativeId = -2;
        this.renderer.remove(id);
    }

    /**
     * No change check; the values are stored for onAttach and also posted to the current native
     * route.
     */
    public void setPattern(int startIndex, int endIndex, int count) {
        this.pattern.startIndex = startIndex;
        this.pattern.endIndex = endIndex;
        this.pattern.count = count;
        post(new com.didi.hawaii.mapsdkv2.view.RenderTask() {
            @Override
            public void run() {
                renderer.setPattern(nativeId, startIndex, endIndex, count);
            }
        });
    }

    public void resetPattern() {
        // startIndex -1 marks the pattern as cleared for onAttach, while endIndex 0 and count 1
        // are still sent to the renderer.
        setPattern(-1, 0, 1);
    }
}

/*
 * Marker keeps a local copy of one map marker's state (position, icon, anchor, scale, offset,
 * angle, flags, bounds), filled from a Builder, and mirrors changes to a renderer. Most setters
 * compare the new value with the cached one and only then post a MapTask that calls the renderer.
 * While pendingId is positive, most tasks skip the renderer, but visibility and position are sent
 * to pendingId instead. onUpdate creates the renderer marker and stores its id, and onRemove
 * releases it. getBounds and getBoundsRect submit a Callable and wait up to 800 ms, returning null
 * on any failure; the screen rect is cached, and updateRect refreshes that cache.
 */
package com.didi.hawaii.mapsdkv2.core.overlay;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import com.didi.hawaii.mapsdkv2.common.CoordinateUtils;
import com.didi.hawaii.mapsdkv2.core.Element;
import com.didi.hawaii.mapsdkv2.core.Geometry;
import com.didi.hawaii.mapsdkv2.core.Icon;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.Overlay;
import com.didi.hawaii.mapsdkv2.core.Serialization;
import com.didi.hawaii.mapsdkv2.view.MapTask;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Serialization.Model(name = "Marker")
public class Marker extends Overlay {
    private static final String TAG = "GLMarker";
    /**
     * Sent to the renderer together with bounds; set from the builder and forced to true by
     * setIconWithBounds.
     */
    private boolean hasBounds = false;
    /**
     * 锚点X
     */
    @Serialization.Property(name = "anchor_x")
    private float anchorX;
    /**
     * 锚点Y
     */
    @Serialization.Property(name = "anchor_y")
    private float anchorY;
    /**
     * 宽度缩放
     */
    @Serialization.Property(name = "scale_x")
    private float scaleX;
    /**
     * 高度缩放
     */
    @Serialization.Property(name = "scale_y")
    private float scaleY;
    /**
     * X坐标上的偏移量
     */
    @Serialization.Property(name = "offset_x")
    protected float offsetX;
    /**
     * Y坐标上的偏移量
     */
    @Serialization.Property(name = "offset_y")
    protected float offsetY;
    /**
     * 角度
     */
    @Serialization.Property(name = "angle")
    private float angle;
    /**
     * 是否反转角度方向（为true时角度取 360 - angle）
     */
    private boolean reversed;
    /**
     * Passed through unchanged to createMarker and updateMarker.
     */
    private boolean flat;
    /**
     * 所在经纬度
     */
    @Serialization.Property(name = "center")
    private final Geometry.Position position = new Geometry.Position();
    /**
     * Only the icon name reaches the renderer, with a null icon sent as an empty string; its width
     * and height drive the local pixel math in getAnchorPixelY and getScreenRect.
     */
    @Serialization.Property(name = "texture")
    private Icon icon;
    /**
     * Clickable also gates setScreenPosition, but onUpdate always creates the marker with
     * clickable false, so the renderer only sees this value through a later updateMarker call.
     */
    private boolean clickable;
    private boolean draggable;
    private boolean allowOverlap;
    private boolean showInfo;
    /**
     * When positive, renderer calls for id are skipped; visibility and position go to this id
     * instead, and onUpdate uses it as the delay rather than creating a marker.
     */
    private long pendingId;
    /**
     * Last screen position accepted by setScreenPosition, which changes it only while the marker
     * is clickable; it is resent in every full update.
     */
    private int screenX;//屏幕位置
    private int screenY;
    /**
     * Guarded by synchronizing on itself; getBoundsRect hands out this same instance, so callers
     * share it rather than getting a copy.
     */
    private final RectF rectCache = new RectF();
    /**
     * Out-array filled by renderer.getRect and read as left, top, right, bottom; both
     * getBoundsRect's task and updateRect reuse it.
     */
    private final float[] rectValues = new float[4];
    private LatLngBounds bounds;

    /**
     * The base constructor runs first, then readBuilder fills the marker fields; nothing is sent
     * to the renderer until onUpdate.
     */
    public Marker(final MapContext context, final Builder builder) {
        super(context, builder);
        readBuilder(builder);
    }

    /**
     * Copies every builder field except the screen position, and sets the position through
     * Geometry.Position from the raw x/y pair.
     */
    private void readBuilder(final Marker.Builder builder) {
        position.setPosition(builder.positionX, builder.positionY);
        icon = builder.icon;
        anchorX = builder.anchorX;
        anchorY = builder.anchorY;
        scaleX = builder.scaleX;
        scaleY = builder.scaleY;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
        angle = builder.angle;
        reversed = builder.reversed;
        flat = builder.flat;
        clickable = builder.clickable;
        draggable = builder.draggable;
        allowOverlap = builder.allowOverlap;
        showInfo = builder.showInfo;
        hasBounds = builder.hasBounds;
        bounds = builder.bounds;
        pendingId = builder.pendingId;
    }

    /**
     * Non-marker builders only update the base state. For a Marker.Builder the fields are
     * refreshed first, then one full updateMarker is posted using the builder's own values,
     * including its screenX and screenY.
     */
    @Override
    public void applyBuilder(final Element.Builder _builder) {
        super.applyBuilder(_builder);
        if (_builder instanceof Marker.Builder) {
            final Marker.Builder markerBuilder = (Marker.Builder) _builder;
            readBuilder(markerBuilder);
            post(new MapTask() {
                @Override
                public void run() {
                    // pendingId is read when the task runs, so it reflects the value just copied
                    // from this builder.
                    if (pendingId > 0) {
                        return;
                    }
                    renderer.updateMarker(id,
                            markerBuilder.positionX, markerBuilder.positionY,
                            markerBuilder.icon != null ? markerBuilder.icon.getName() : "",
                            markerBuilder.anchorX, markerBuilder.anchorY, markerBuilder.scaleX, markerBuilder.scaleY,
                            markerBuilder.offsetX, markerBuilder.offsetY, markerBuilder.screenX, markerBuilder.screenY,
                            markerBuilder.angle, markerBuilder.reversed, markerBuilder.flat, markerBuilder.clickable,
                            markerBuilder.draggable, markerBuilder.allowOverlap, markerBuilder.showInfo,
                            resolveRouteName(route, markerBuilder.getRouteIndex()),
                            markerBuilder.getInfoWindowState(),
                            markerBuilder.hasBounds, markerBuilder.bounds);
                }
            });
        }
    }

    /**
     * Fields change and a task is posted only when x or y differs. The task reads offset.x and
     * offset.y when it runs and, unlike the other setters, has no pendingId check.
     */
    public void setOffset(final PointF offset) {
        if (this.offsetX != offset.x || this.offsetY != offset.y) {
            this.offsetX = offset.x;
            this.offsetY = offset.y;
            post(new MapTask() {
                @Override
                public void run() {
                    renderer.setOffset(id, offset.x, offset.y);
                }
            });
        }
    }

    /**
     * Runs directly rather than through a posted task, and targets pendingId while one is set, so
     * a pending marker can still be shown or hidden.
     */
    @Override
    protected void setVisibleInternal(boolean value) {
        if (pendingId > 0) {
            renderer.setVisible(pendingId, value);
            return;
        }
        renderer.setVisible(id, value);
    }

    /**
     * The alpha is not stored locally, so a call made while pendingId is positive is dropped and
     * is not replayed later.
     */
    @Override
    public void setAlpha(float alpha) {
        if (pendingId > 0) {
            return;
        }

        renderer.setAlpha(id, alpha);
    }

    /**
     * The reversal is applied before the comparison. For example, with reversed set, an input of
     * 30 is stored as 330, and calling again with 30 posts nothing.
     */
    public void setAngle(final float _angle) {
        float angle = _angle;
        if (reversed) {
            angle = 360 - angle;
        }
        if (this.angle != angle) {
            this.angle = angle;
            final float value = angle;
            post(new MapTask() {
                @Override
                public void run() {
                    if (pendingId > 0) {
                        return;
                    }
                    renderer.setAngle(id, value);
                }
            });
        }
    }

    public float getAngle() {
        return angle;
    }

    /**
     * Either component differing triggers the update; the task reads scale.x and scale.y when it
     * runs.
     */
    public void setScale(final PointF scale) {
        if (this.scaleY != scale.y || this.scaleX != scale.x) {
            this.scaleX = scale.x;
            this.scaleY = scale.y;

            post(new MapTask() {
                @Override
                public void run() {
                    if (pendingId > 0) {
                        return;
                    }
                    renderer.setScale(id, scale.x, scale.y);
                }
            });
        }
    }

    /**
     * A null LatLng, or one that position.matches already, is ignored; otherwise the local
     * position changes at once and the renderer is updated later.
     */
    public void setPosition(final LatLng latLng) {
        if (latLng != null && !position.matches(latLng)) {
            position.setLatLng(latLng);
            post(new MapTask() {
                @Override
                public void run() {
                    if (pendingId > 0) {
                        renderer.setPosition(pendingId, latLng);
                        return;
                    }
                    renderer.setPosition(id, latLng);
                }
            });
        }
    }

    /**
     * Local only: nothing is posted, and the renderer learns the new value with the next full
     * updateMarker call.
     */
    public void setClickable(boolean clickable) {
        if (this.clickable != clickable) {
            this.clickable = clickable;
        }
    }

    /**
     * Ignored unless clickable. The posted full update uses the given x and y, while every other
     * argument is read from the fields when the task runs.
     */
    public void setScreenPosition(final int x, final int y) {
        if (!clickable) {
            return;
        }
        if (screenX != x || screenY != y) {
            screenX = x;
            screenY = y;
            post(new MapTask() {
                @Override
                public void run() {
                    if (pendingId > 0) {
                        return;
                    }
                    renderer.updateMarker(id, position.getX(), position.getY(),
                            icon != null ? icon.getName() : "", anchorX, anchorY, scaleX, scaleY, offsetX, offsetY,
                            x, y, angle, reversed, flat, clickable, draggable, allowOverlap, showInfo,
                            resolveRouteName(route, routeIndex), infoWindowState, hasBounds, bounds);
                }
            });
        }
    }

    /**
     * Asks the renderer to convert the screen point for this marker and stores the result only
     * locally; the renderer is not moved, and the position changes after this method has returned.
     */
    public void setScreenPoint(final Point point) {
        if (point != null) {
            post(new MapTask() {
                @Override
                public void run() {
                    if (pendingId > 0) {
                        return;
                    }
                    LatLng latLng = renderer.getPosition(id, point);
                    if (latLng != null) {
                        position.setLatLng(latLng);
                    }
                }
            });
        }
    }

    public LatLng getPosition() {
        return position.getLatLng();
    }

    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getScaleY() {
        return scaleY;
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isFlat() {
        return flat;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isAllowOverlap() {
        return allowOverlap;
    }

    public boolean isShowInfo() {
        return showInfo;
    }

    public Icon getIcon() {
        return icon;
    }

    /**
     * The icon name is captured at call time, so a later setIcon does not change which name this
     * task sends.
     */
    public void setAnchor(final float x, final float y) {
        if (anchorX != x || anchorY != y) {
            this.anchorX = x;
            this.anchorY = y;
            final String name = icon != null ? icon.getName() : "";
            post(new MapTask() {
                @Override
                public void run() {
                    if (pendingId > 0) {
                        return;
                    }
                    renderer.setIconAnchor(id, name, x, y);
                }
            });
        }
    }

    /**
     * Always posts, even when the icon is unchanged, and reuses the current anchor.
     */
    public void setIcon(final Icon newIcon) {
        this.icon = newIcon;
        final String name = icon != null ? icon.getName() : "";
        post(new MapTask() {
            @Override
            public void run() {
                if (pendingId > 0) {
                    return;
                }
                renderer.setIconAnchor(id, name, anchorX, anchorY);
            }
        });
    }

    /**
     * Replaces the icon through a full updateMarker rather than setIconAnchor, so the bounds
     * travel with it.
     */
    public void setIconWithBounds(LatLngBounds pBounds, final Icon newIcon) {
        hasBounds = true;
        this.bounds = pBounds;
        this.icon = newIcon;
        post(new MapTask() {
            @Override
            public void run() {
                if (pendingId > 0) {
                    return;
                }
                renderer.updateMarker(id, position.getX(), position.getY(),
                        newIcon != null ? newIcon.getName() : "", anchorX, anchorY, scaleX, scaleY, offsetX, offsetY,
                        screenX, screenY, angle, reversed, flat, clickable, draggable, allowOverlap, showInfo,
                        resolveRouteName(route, routeIndex), infoWindowState, hasBounds, bounds);
            }
        });
    }

    /**
     * Distance in pixels from the anchor to the icon's top edge, or to its bottom edge when b is
     * true. Icon height 40 with anchorY 0.25 gives 30 for true and 10 for false; a null icon gives
     * 0.
     */
    public int getAnchorPixelY(boolean b) {
        return icon != null ? (int) (icon.getHeight() * (b ? 1 - anchorY : anchorY)) : 0;
    }

    @Override
    public boolean isVisibleOnMap() {
        return super.isVisibleOnMap();
    }

    /**
     * A pending marker only sets delay to pendingId, narrowed to int, and is not created.
     * Otherwise the renderer creates the marker from the current fields and returns the id used by
     * all later calls.
     */
    @Override
    protected void onUpdate() {
        super.onUpdate();
        if (pendingId > 0) {
            delay = (int) pendingId;
            return;
        }
        id = renderer.createMarker(position.getX(), position.getY(),
                icon != null ? icon.getName() : "", anchorX, anchorY, scaleX, scaleY, offsetX, offsetY,
                screenX, screenY, angle, reversed, flat, false, draggable, allowOverlap, showInfo,
                resolveRouteName(route, routeIndex), infoWindowState, displayMode, hasBounds, bounds);
    }

    /**
     * The id is saved before being overwritten with -2, so renderer.remove still receives the real
     * id.
     */
    @Override
    protected void onRemove() {
        super.onRemove();
        final int placeValue = id;
        // 标记为已移除
        id = -2;
        renderer.remove(placeValue);
    }

    public void setInfoWindowEnabled(boolean enable) {
        setInfoWindowVisible(enable);
    }

    /**
     * Blocks the caller for up to 800 ms. It returns null while pending, when submit yields no
     * future, or on interruption (the interrupt flag is restored), on failure or on timeout.
     */
    public LatLngBounds getBounds() {
        Future<LatLngBounds> future = submit(new Callable<LatLngBounds>() {
            @Override
            public LatLngBounds call() throws Exception {
                if (pendingId > 0) {
                    return null;
                }
                return renderer.getBounds(id);
            }
        });
        if (future != null) {
            try {
                return future.get(800L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Computed locally without the renderer. Only the projected position is multiplied by scale,
     * not the icon size. With point (100, 200), scale 1, a 40x20 icon, anchor 0.5/0.5 and no
     * offset, the result is left 80, right 120, top 190, bottom 210.
     */
    public RectF getScreenRect(float scale) {
        DoublePoint mPoint = CoordinateUtils.toPoint(this.getPosition(), null);
        RectF outRect = new RectF();
        int w = icon != null ? icon.getWidth() : 0;
        int h = icon != null ? icon.getHeight() : 0;
        outRect.left = (float) mPoint.x * scale;
        outRect.right = outRect.left + w;
        outRect.bottom = (float) mPoint.y * scale;
        outRect.top = outRect.bottom - h;

        // Anchor pixels are truncated to int before shifting; x moves left and y moves down.
        final int anchorX = (int) (w * this.getAnchorX());
        final int anchorY = (int) (h * this.getAnchorY());
        outRect.left -= anchorX;
        outRect.right -= anchorX;
        outRect.bottom += anchorY;
        outRect.top += anchorY;

        // A positive offsetY moves the rect up, because it is subtracted from both edges.
        final float offsetX = this.getOffsetX();
        final float offsetY = this.getOffsetY();
        outRect.left += offsetX;
        outRect.right += offsetX;
        outRect.bottom -= offsetY;
        outRect.top -= offsetY;
        return outRect;
    }

    /**
     * 屏幕上的rect，缓存有效时直接返回缓存
     *
     * @return RectF
     */
    public RectF getBoundsRect() {
        // isRectCacheValid decides whether the renderer is skipped entirely; the returned object
        // is the live cache.
        if (isRectCacheValid()) {
            synchronized (rectCache) {
                //noinspection ReturnOfCollectionOrArrayField
                return rectCache;
            }
        }

        // The renderer fills the shared rectValues inside the task, and a fresh RectF is built
        // from them.
        Future<RectF> future = submit(new Callable<RectF>() {
            @Override
            public RectF call() throws Exception {
                if (pendingId > 0) {
                    return null;
                }
                renderer.getRect(id, rectValues);
                return new RectF(rectValues[0], rectValues[1], rectValues[2], rectValues[3]);
            }
        });

        if (future != null) {
            RectF copy;
            try {
                copy = future.get(800L, TimeUnit.MILLISECONDS);
                // The cache is overwritten only with a non-null result; the caller receives the
                // separate copy, not the cache.
                synchronized (rectCache) {
                    if (copy != null) {
                        rectCache.set(copy);
                    }
                    return copy;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Reads the rect from the renderer directly, without a posted task, and stores it in the cache
     * for getBoundsRect; the visible flag is not used.
     */
    @Override
    public void updateRect(boolean visible) {
        if (pendingId > 0) {
            return;
        }
        renderer.getRect(id, rectValues);
        synchronized (rectCache) {
            rectCache.set(rectValues[0], rectValues[1], rectValues[2], rectValues[3]);
        }
    }

    /**
     * Defaults centre the anchor at 0.5, use a scale of 1 and make the marker draggable; the other
     * fields start at zero, false or null.
     */
    public static final class Builder extends Element.Builder {
        private LatLngBounds bounds;
        private boolean hasBounds = false;
        private double positionX;
        private double positionY;
        private Icon icon;
        private float anchorX = 0.5f;
        private float anchorY = 0.5f;
        private float scaleX = 1;
        private float scaleY = 1;
        private float offsetX = 0;
        private float offsetY = 0;
        private float angle;
        private boolean reversed;
        private boolean flat;
        private boolean clickable;
        private boolean draggable = true;
        private boolean allowOverlap;
        private boolean showInfo = false;
        /**
         * Copied into the marker by readBuilder; a positive value switches the marker into the
         * pending behaviour described on its field.
         */
        private long pendingId;
        private int screenX = 0;
        private int screenY = 0;


        public void setHasBounds(boolean hasBounds) {
            this.hasBounds = hasBounds;
        }

        public void setBounds(LatLngBounds bounds) {
            this.bounds = bounds;
        }

        public void setPosition(double x, double y) {
            positionX = x;
            positionY = y;
        }

        public void setIcon(final Icon icon) {
            this.icon = icon;
        }

        public void setAnchor(float x, float y) {
            this.anchorX = x;
            this.anchorY = y;
        }

        public void setScale(float x, float y) {
            this.scaleX = x;
            this.scaleY = y;
        }

        public void setOffset(float x, float y) {
            offsetX = x;
            offsetY = y;
        }

        public void setAngle(float _angle) {
            this.angle = _angle;
        }

        public void setReversed(boolean _reversed) {
            this.reversed = _reversed;
        }

        public void setFlat(boolean _flat) {
            this.flat = _flat;
        }

        public void setClickable(boolean _clickable) {
            this.clickable = _clickable;
        }

        public void setDraggable(boolean _draggable) {
            this.draggable = _draggable;
        }

        public void setAllowOverlap(boolean _allowOverlap) {
            this.allowOverlap = _allowOverlap;
        }

        public void setShowInfo(boolean _showInfo) {
            this.showInfo = _showInfo;
        }

        public void setPendingId(long pendingId) {
            this.pendingId = pendingId;
        }
    }
}

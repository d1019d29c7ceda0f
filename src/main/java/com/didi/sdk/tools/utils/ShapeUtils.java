/*
 * Builds gradient backgrounds in code. A Builder collects corner radius, stroke and two gradient
 * colours, build freezes them into an immutable Shape, and createDrawable turns that into a new
 * GradientDrawable scaled to a screen density. One Shape can make drawables for many views, each
 * with its own drawable.
 */
package com.didi.sdk.tools.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成的形状背景：圆角、描边和渐变
 */
public final class ShapeUtils {

    /**
     * Holds only nested types and isn't instantiated.
     */
    private ShapeUtils() {
    }

    /** 一个形状背景的参数，圆角和描边宽度以 dp 计 */
    public static class Shape {
        private final int cornerRadius;
        private final int strokeColor;
        private final int strokeWidth;
        private final int startColor;
        private final int endColor;
        private final GradientDrawable.Orientation orientation;

        /**
         * Copies the builder's values, so changing the builder afterwards doesn't change a Shape
         * already built.
         */
        private Shape(Builder builder) {
            cornerRadius = builder.cornerRadius;
            strokeColor = builder.strokeColor;
            strokeWidth = builder.strokeWidth;
            startColor = builder.startColor;
            endColor = builder.endColor;
            orientation = builder.orientation;
        }

        /** 按屏幕密度 {@code density} 画出的背景 */
        public GradientDrawable createDrawable(float density) {
            // Unset colours stay 0, fully transparent, so a Builder given only strokeColor and
            // strokeWidth draws an outline with a clear fill.
            GradientDrawable drawable = new GradientDrawable(orientation, new int[]{startColor, endColor});
            // Radius and stroke are in dp; e.g. 8 dp at density 2.75 gives a 22 px radius, and a 1
            // dp stroke rounds 2.75 to 3 px. A stroke width of 0 draws no border.
            drawable.setCornerRadius(cornerRadius * density);
            drawable.setStroke(Math.round(strokeWidth * density), strokeColor);
            return drawable;
        }

        public static class Builder {
            private int cornerRadius;
            private int strokeColor;
            private int strokeWidth;
            private int startColor;
            private int endColor;
            /**
             * TOP_BOTTOM until gradientOrientation is called, so startColor is at the top.
             */
            private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;

            public Builder cornerRadius(int cornerRadius) {
                this.cornerRadius = cornerRadius;
                return this;
            }

            public Builder strokeColor(int strokeColor) {
                this.strokeColor = strokeColor;
                return this;
            }

            public Builder strokeWidth(int strokeWidth) {
                this.strokeWidth = strokeWidth;
                return this;
            }

            public Builder startColor(int startColor) {
                this.startColor = startColor;
                return this;
            }

            public Builder endColor(int endColor) {
                this.endColor = endColor;
                return this;
            }

            public Builder gradientOrientation(GradientDrawable.Orientation orientation) {
                this.orientation = orientation;
                return this;
            }

            /**
             * Each call makes a new Shape, so one builder can serve several.
             */
            public Shape build() {
                return new Shape(this);
            }
        }
    }
}

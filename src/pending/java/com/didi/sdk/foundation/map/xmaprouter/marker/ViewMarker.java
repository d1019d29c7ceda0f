package com.didi.sdk.foundation.map.xmaprouter.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.didi.map.outer.map.hundredfiftysevenngomqtzdo;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.hundredfiftysevenhwcnzojip;
import com.didi.map.outer.model.hundredfiftysevenisiapsia;
import com.didi.sdk.foundation.map.xmaprouter.util.ViewBitmapUtil;

public class ViewMarker {
    private final Builder builder;

    public ViewMarker(Builder builder) {
        this.builder = builder;
    }

    public hundredfiftysevenisiapsia unselectedMarker(View markerView) {
        if (builder != null && builder.map != null && markerView != null) {
            Bitmap bitmap = ViewBitmapUtil.fromView(markerView);
            builder.selected = false;
            return addMarker(bitmap);
        }
        return null;

    }

    public hundredfiftysevenisiapsia selectedMarker(View markerView) {
        if (builder != null && builder.map != null && markerView != null) {
            Bitmap bitmap = ViewBitmapUtil.fromView(markerView);
            builder.selected = true;
            return addMarker(bitmap);
        }
        return null;
    }


    private hundredfiftysevenisiapsia addMarker(Bitmap bitmap) {
        if (builder != null && builder.map != null) {
            hundredfiftysevenhwcnzojip options = new hundredfiftysevenhwcnzojip(builder.position)
                    .hundredfiftysevenkokcbw(builder.flat)
                    .hundredfiftyseventvcoeg(com.didi.map.outer.model.hundredfiftysevenvhfhu_2.hundredfiftyseventvcoeg(bitmap))
                    .hundredfiftysevenngomqtzdo(builder.zIndex)
                    .hundredfiftysevenzalbwlln(false);
            options.hundredfiftyseventvcoeg(0.5f, 0.5f);
            hundredfiftysevenisiapsia marker = builder.map.hundredfiftyseventvcoeg(options);
            marker.hundredfiftyseventvcoeg(new hundredfiftysevenngomqtzdo.hundredfiftyseveneikbjg() {
                @Override
                public boolean hundredfiftyseventvcoeg(hundredfiftysevenisiapsia marker) {
                    // Clicks are only forwarded while the marker is shown unselected
                    if (!builder.selected) {
                        if (builder.listener != null) builder.listener.hundredfiftyseventvcoeg(marker);
                    }
                    return false;
                }
            });
            marker.hundredfiftysevenouxhaxcl();
            return marker;
        }
        return null;
    }


    public static class Builder {
        public Context context;
        public hundredfiftysevenngomqtzdo map;
        public LatLng position;
        public boolean flat;
        public int zIndex;
        public hundredfiftysevenngomqtzdo.hundredfiftyseveneikbjg listener;
        public boolean selected;


        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder map(hundredfiftysevenngomqtzdo map) {
            this.map = map;
            return this;
        }

        public Builder position(LatLng position) {
            this.position = position;
            return this;
        }

        public Builder flat(boolean flat) {
            this.flat = flat;
            return this;
        }

        public Builder zIndex(int zIndex) {
            this.zIndex = zIndex;
            return this;
        }

        public Builder listener(hundredfiftysevenngomqtzdo.hundredfiftyseveneikbjg listener) {
            this.listener = listener;
            return this;
        }

        public ViewMarker build() {
            return new ViewMarker(this);
        }

    }
}

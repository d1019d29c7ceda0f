/* Stand-in for the navigation engine's native route-engine pack decoder: a gzip pack is inflated, any other pack is taken as already unpacked (as the local server sends it). */
package com.didi.hawiinav.outer.json;

import com.didi.navi.outer.json.RouteEngineJson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public final class RouteEngineJsonDecoder {
    private RouteEngineJsonDecoder() {
    }

    /** Unpacks {@code json.data} in place. */
    public static void decode(RouteEngineJson json) throws IOException {
        byte[] data = json == null ? null : json.data;
        if (data == null || data.length < 2 || (data[0] & 0xff) != 0x1f || (data[1] & 0xff) != 0x8b) {
            return;
        }
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 4);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            json.data = out.toByteArray();
        }
    }
}

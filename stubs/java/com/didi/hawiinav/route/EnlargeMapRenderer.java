/* Stand-in for the navigation engine's native vector enlargement renderer (vector junction data to PNG): no native
   library here, so nothing is rendered. */
package com.didi.hawiinav.route;

public class EnlargeMapRenderer {
    public byte[] render(byte[] vectorData) {
        return null;
    }
}

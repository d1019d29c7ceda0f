/* Stand-in for the DiDi location SDK (GPS): listener of location updates. */
package com.didichuxing.bigdata.dp.locsdk;

public interface DIDILocationListener {
    void onLocationChanged(DIDILocation location);

    void onLocationError(int errNo, ErrInfo errInfo);

    void onStatusUpdate(String provider, int status, String extras);
}

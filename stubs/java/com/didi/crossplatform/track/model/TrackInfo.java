/* Stand-in for the cross-platform engine analytics (Omega indicators): which engine and bundle an indicator belongs to. */
package com.didi.crossplatform.track.model;

public class TrackInfo {
    public String engine;
    public String appId;
    public String bundleId;
}

/* Stand-in for the map SDK's root-CA pinning transport of its https services: no pinned root certificates are known here, so the calls go over the app's ordinary http stack. */
package com.didi.map.certificateencryption;

public class RootCATransporter {
}

/* Stand-in for the native map renderer's screen projection (pixel density of the GL surface): only a type here. */
package com.didi.hawaii.mapsdkv2.core;

public class Projection {
}

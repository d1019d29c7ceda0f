/*
 * Compile-time constants describing this passport api module's release build: id, flavor, version
 * and product labels.
 */
package com.didi.sdk.business.passport.api;

public final class BuildInfo {
	
	public static final String APPLICATION_ID = "com.didi.sdk.business.passport.api";
	
	public static final String BUILD_TYPE = "release";
	
	public static final String FLAVOR = "armAll";
	
	public static final int VERSION_CODE = 1;
	
	public static final String VERSION_NAME = "1.0";
	
	/**
	 * Being a static final constant, DEBUG is inlined into callers, so changing it requires
	 * recompiling them.
	 */
	public static final boolean DEBUG = false;
	
	public static final String PRODUCT = "kf";
	
	public static final String FLAVOR_FULL = "kfArmAll";
	
	public static final String APP_NAME = "kf";
	
	public static final String MODULE = "hh";
	
}

/*
 * Cannot be instantiated: its only constructor is private and it declares no members.
 */
package com.didi.sdk.business.passport.api;

public final class BuildInfoUtils {
	
	private BuildInfoUtils() {
	}
	
}

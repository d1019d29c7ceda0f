/*
 * Declares no members, so any class can implement it without adding methods.
 */
package com.didichuxing.upgrade.info;

public interface NetworkInfo {
}

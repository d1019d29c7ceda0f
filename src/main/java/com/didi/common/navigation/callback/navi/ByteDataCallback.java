/*
 * Callback that receives a byte payload tagged with a long type and returns a boolean.
 */
package com.didi.common.navigation.callback.navi;

public interface ByteDataCallback
{
	boolean onData(long type, byte[] data);
}

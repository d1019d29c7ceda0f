/*
 * Mutable holder of a message type code and its raw payload bytes.
 */
package com.didi.map.sdk.sharetrack.entity;

public class LongConnMessage {
    public int type;
    public byte[] data;
}

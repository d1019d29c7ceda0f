/* Stand-in for the DiDi push SDK: one received message (type and undecoded bytes). */
package com.didi.sdk.push;

public final class ByteArrayPushResponse {
    public final int msgType;
    public final byte[] originData;

    public ByteArrayPushResponse(int msgType, byte[] originData) {
        this.msgType = msgType;
        this.originData = originData;
    }
}

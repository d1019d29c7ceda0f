/* Stand-in for the DiDi push SDK's binary message: the encoded bytes sent as they are. */
package com.didi.sdk.protobuf;

public final class BinaryMsg {
    public final byte[] data;

    public BinaryMsg(byte[] data) {
        this.data = data;
    }
}

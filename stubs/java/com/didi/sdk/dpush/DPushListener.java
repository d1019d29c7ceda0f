/* Stand-in for the DiDi push SDK (DPush): listener of the raw messages its long connection receives. */
package com.didi.sdk.dpush;

public interface DPushListener {
    void onReceive(int msgType, byte[] data);
}

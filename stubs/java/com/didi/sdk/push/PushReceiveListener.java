/* Stand-in for the DiDi push SDK: receiver of the messages of one key. */
package com.didi.sdk.push;

public interface PushReceiveListener<T> {
    void onReceive(T response);
}

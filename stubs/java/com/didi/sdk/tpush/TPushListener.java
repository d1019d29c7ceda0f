/* Stand-in for the vendor (third-party) push SDK (TPush): listener of its pass-through messages; no vendor push here. */
package com.didi.sdk.tpush;

public interface TPushListener {
    void onReceive(String payload);
}

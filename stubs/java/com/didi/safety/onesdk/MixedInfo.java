/* Stand-in for the OneSdk capture SDK's result record: the result code a capture page ends with. */
package com.didi.safety.onesdk;

public class MixedInfo {
    public int result;
}

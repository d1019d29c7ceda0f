/* Stand-in for the OneSdk capture SDK's info shared between capture pages: handed to capture pages only. */
package com.didi.safety.onesdk.business.detect;

public interface SharedInfo {
}

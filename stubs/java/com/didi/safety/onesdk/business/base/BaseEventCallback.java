/* Stand-in for the OneSdk capture SDK's page event callback: handed to capture pages; no SDK events arrive here. */
package com.didi.safety.onesdk.business.base;

public interface BaseEventCallback {
}

/* Stand-in for the OneSdk capture SDK's page state machine (camera and detector): no capture runs here. */
package com.didi.safety.onesdk.business.detect;

public class DetectPresenter {
}

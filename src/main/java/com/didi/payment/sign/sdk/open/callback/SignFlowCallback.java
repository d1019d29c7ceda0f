/*
 * Adds separate cancel and success notifications to the generic onResult callback.
 */
package com.didi.payment.sign.sdk.open.callback;

public interface SignFlowCallback extends SignCallback {

     void onCancel();

     void onSuccess();
}

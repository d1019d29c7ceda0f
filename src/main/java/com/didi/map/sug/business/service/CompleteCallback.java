/*
 * Completion signal in two forms, one reporting success and one without.
 */
package com.didi.map.sug.business.service;

public interface CompleteCallback {

    void onComplete(boolean success);

    void onComplete();
}

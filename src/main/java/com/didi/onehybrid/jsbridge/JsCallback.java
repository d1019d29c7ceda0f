package com.didi.onehybrid.jsbridge;

/** The JS side's callback handle passed to a module method. */
public interface JsCallback {
}

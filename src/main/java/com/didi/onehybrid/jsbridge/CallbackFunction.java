package com.didi.onehybrid.jsbridge;

/** A JS page's callback: the values it is called back with. */
public interface CallbackFunction {
    void onCallBack(Object... params);
}

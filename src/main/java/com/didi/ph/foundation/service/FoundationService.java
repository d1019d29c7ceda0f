package com.didi.ph.foundation.service;

import android.app.Application;

/**
 * Foundation sdk 的实现方，FoundationSdk.init 时初始化。
 */
public interface FoundationService {
    void init(Application application);
}

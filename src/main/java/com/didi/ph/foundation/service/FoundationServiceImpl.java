/*
 * Initializes the shared app-state service with the application when the foundation service
 * starts.
 */
package com.didi.ph.foundation.service;

import android.app.Application;

import com.didi.sdk.business.api.AppStateService;

/**
 * Foundation sdk 的实现方：启动基础库共用的应用状态（页面栈、前后台）
 */
public class FoundationServiceImpl implements FoundationService {
    @Override
    public void init(Application application) {
        AppStateService.getInstance().init(application);
    }
}

package com.didi.sdk.business.view;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * 页面基类
 */
public class BaseRawActivity extends FragmentActivity {

    /** 当前在前台的页面 */
    public static Activity getCurrentActivity() {
        return ContextProviderService.INSTANCE.getCurrentActivity();
    }
}

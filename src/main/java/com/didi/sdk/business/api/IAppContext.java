/*
 * Gives the SDK the application, a context and the current FragmentActivity, all from the host
 * app.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * 提供给 SDK 的应用上下文
 */
public interface IAppContext {

    Application getApplication();

    Context getContext();

    FragmentActivity getCurrentActivity();
}

/*
 * Lets callers build intents for, start, and recognise the app's pages (launch, login, main,
 * order, settings, web, tab and several others) by forwarding every IPageNavigator call to one
 * PageNavigatorImpl. Page classes, intent contents and the activity tests all live in the
 * delegate, so changing a destination means changing that impl rather than this class. No state is
 * kept here beyond the delegate, and context, intent, activity and extras pass through unchanged
 * with no null handling.
 */
package com.peltelin.driver.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.IPageNavigator;
import com.didichuxing.foundation.spi.annotation.OmegaAuto;
import com.peltelin.driver.app.service.PageNavigatorImpl;

/**
 * 包装 {@link IPageNavigator}，页面跳转与页面判断全部委托给底座实现。
 */
@OmegaAuto(service = IPageNavigator.class)
public class PageNavigatorWrapper implements IPageNavigator {

    /**
     * Final and built with the wrapper, so every navigation call on this instance goes to the same
     * impl and sees its state.
     */
    private final PageNavigatorImpl delegate = new PageNavigatorImpl();

    @Override
    public Intent getLaunchIntent(Context context) {
        // The caller's context is passed on untouched, so the delegate decides whether an
        // application or activity context is acceptable.
        return delegate.getLaunchIntent(context);
    }

    @Override
    public Class<? extends Activity> getLaunchActivityClass() {
        return delegate.getLaunchActivityClass();
    }

    @Override
    public boolean isLaunchPage(Activity activity) {
        return delegate.isLaunchPage(activity);
    }

    @Override
    public boolean startLaunchPage(Context context, Intent intent) {
        // The boolean is the delegate's result returned as is; nothing here retries or falls back
        // when it is false.
        return delegate.startLaunchPage(context, intent);
    }

    @Override
    public Intent getLoginIntent(Context context) {
        return delegate.getLoginIntent(context);
    }

    @Override
    public boolean startLoginPage(Context context, Intent intent) {
        return delegate.startLoginPage(context, intent);
    }

    @Override
    public Class<? extends Activity> getLoginActivityClass() {
        return delegate.getLoginActivityClass();
    }

    @Override
    public boolean isLoginPage(Activity activity) {
        return delegate.isLoginPage(activity);
    }

    @Override
    public Intent getMainIntent(Context context) {
        return delegate.getMainIntent(context);
    }

    @Override
    public Class<? extends Activity> getMainActivityClass() {
        return delegate.getMainActivityClass();
    }

    @Override
    public boolean isMainPage(Activity activity) {
        return delegate.isMainPage(activity);
    }

    @Override
    public FragmentActivity getMainActivity() {
        return delegate.getMainActivity();
    }

    @Override
    public Intent getWebIntent(Context context, String extras, Bundle bundle) {
        // The extras string and the bundle are handed over separately and are not merged; whether
        // either may be null is up to the delegate.
        return delegate.getWebIntent(context, extras, bundle);
    }

    @Override
    public Intent getOrderIntent(Context context) {
        return delegate.getOrderIntent(context);
    }

    @Override
    public Class<? extends Activity> getOrderActivityClass() {
        return delegate.getOrderActivityClass();
    }

    @Override
    public boolean isOrderPage(Activity activity) {
        return delegate.isOrderPage(activity);
    }

    @Override
    public FragmentActivity getOrderActivity() {
        return delegate.getOrderActivity();
    }

    @Override
    public Intent getTabIntent(Context context, int index, String extra) {
        // The tab index is forwarded without range checking, so an out-of-range index is left to
        // the delegate.
        return delegate.getTabIntent(context, index, extra);
    }

    @Override
    public Intent getSettingsIntent(Context context) {
        return delegate.getSettingsIntent(context);
    }

    @Override
    public Class<? extends Activity> getSettingsActivityClass() {
        return delegate.getSettingsActivityClass();
    }

    @Override
    public void startSettingsPage(Context context, Intent intent) {
        // Unlike startLaunchPage and startLoginPage this returns void, so the caller gets no
        // signal on whether the settings page opened.
        delegate.startSettingsPage(context, intent);
    }

    @Override
    public boolean isSettingsPage(Activity activity) {
        return delegate.isSettingsPage(activity);
    }

    @Override
    public boolean isOrderListPage(Activity activity) {
        return delegate.isOrderListPage(activity);
    }

    @Override
    public boolean isWebPage(Activity activity) {
        return delegate.isWebPage(activity);
    }

    @Override
    public boolean isMessagePage(Activity activity) {
        return delegate.isMessagePage(activity);
    }

    @Override
    public boolean isWalletPage(Activity activity) {
        return delegate.isWalletPage(activity);
    }

    @Override
    public boolean isTripDetailPage(Activity activity) {
        return delegate.isTripDetailPage(activity);
    }

    @Override
    public boolean isNavigationPage(Activity activity) {
        return delegate.isNavigationPage(activity);
    }

    @Override
    public boolean isCarPage(Activity activity) {
        return delegate.isCarPage(activity);
    }

    @Override
    public void backToMain(Context context) {
        delegate.backToMain(context);
    }

    @Override
    public boolean isHomePage(Activity activity) {
        // isHomePage and isMainPage are separate delegate calls, and nothing here ties their
        // answers together.
        return delegate.isHomePage(activity);
    }
}

/*
 * Lets the SDK open and recognise the host app's pages without knowing their classes. The launch,
 * login, main, order and settings pages each have an intent getter, an activity class and an
 * is-page check; other pages, such as the wallet or trip detail, have only the check. The web and
 * tab intents also take extra data for the page.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * 提供给 SDK 的页面跳转与页面判断
 */
public interface IPageNavigator {

    Intent getLaunchIntent(Context context);

    Class<? extends Activity> getLaunchActivityClass();

    boolean isLaunchPage(Activity activity);

    boolean startLaunchPage(Context context, Intent intent);

    Intent getLoginIntent(Context context);

    boolean startLoginPage(Context context, Intent intent);

    Class<? extends Activity> getLoginActivityClass();

    boolean isLoginPage(Activity activity);

    Intent getMainIntent(Context context);

    Class<? extends Activity> getMainActivityClass();

    boolean isMainPage(Activity activity);

    /**
     * Besides the checks on a given Activity, the main and order pages can also be fetched as
     * FragmentActivity instances.
     */
    FragmentActivity getMainActivity();

    Intent getWebIntent(Context context, String extras, Bundle bundle);

    Intent getOrderIntent(Context context);

    Class<? extends Activity> getOrderActivityClass();

    boolean isOrderPage(Activity activity);

    FragmentActivity getOrderActivity();

    Intent getTabIntent(Context context, int index, String extra);

    Intent getSettingsIntent(Context context);

    Class<? extends Activity> getSettingsActivityClass();

    void startSettingsPage(Context context, Intent intent);

    boolean isSettingsPage(Activity activity);

    boolean isOrderListPage(Activity activity);

    boolean isWebPage(Activity activity);

    boolean isMessagePage(Activity activity);

    boolean isWalletPage(Activity activity);

    boolean isTripDetailPage(Activity activity);

    boolean isNavigationPage(Activity activity);

    boolean isCarPage(Activity activity);

    void backToMain(Context context);

    boolean isHomePage(Activity activity);
}

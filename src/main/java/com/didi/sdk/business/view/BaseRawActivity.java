/*
 * Base activity that wraps setContentView. It can switch the window to fullscreen and put a plain
 * text title bar above the layout, both chosen by protected fields. Subclasses must set
 * titleBarConfig and hideStatusBar before calling setContentView, because these fields are read
 * only there. The static accessors return the foreground or top activity from the shared context
 * and stack services.
 */
package com.didi.sdk.business.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ActivityStackManager;
import com.didi.sdk.business.api.ContextProviderService;

/**
 * 页面基类：页面在设置内容时按自己的配置决定是否显示标题栏、是否隐藏状态栏；并提供当前/栈顶页面
 */
public class BaseRawActivity extends FragmentActivity {

    /** 标题栏配置 */
    protected TitleBarConfig titleBarConfig = new TitleBarConfig.Builder().build();
    /** 页面是否属于导航任务 */
    protected boolean navigationTask = true;
    /** 是否隐藏状态栏（全屏） */
    protected boolean hideStatusBar = true;

    /** 前台（最近 resume）的页面 */
    public static Activity getCurrentActivity() {
        return ContextProviderService.getInstance().getCurrentActivity();
    }

    /** 在前台的页面（同 getCurrentActivity），没有时为 null */
    public static Activity getFrontActivity() {
        return getCurrentActivity();
    }

    /** 栈顶页面：页面自己登记的栈顶，否则前台页面 */
    public static Activity getTopActivity() {
        return ActivityStackManager.getInstance().getTopActivity();
    }

    /** 前台页面的 context，没有前台页面时为 null */
    public static Context getCurrentContext() {
        return getCurrentActivity();
    }

    /** 是否为服务中（订单进行中）的页面 */
    public boolean isServing() {
        // Returns false here; a subclass overrides it to report that it is serving.
        return false;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (hideStatusBar) {
            // Set before the content goes in. Because hideStatusBar defaults to true, a page is
            // fullscreen unless a subclass clears the flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The default config is built with showTitleBar true, so the title bar appears unless a
        // subclass turns it off or sets the config to null.
        if (titleBarConfig == null || !titleBarConfig.showTitleBar) {
            super.setContentView(layoutResID);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleBar = new TextView(this);
        titleBar.setText(getTitle());
        // Tapping the title bar acts like the back key.
        titleBar.setOnClickListener(v -> onBackPressed());
        root.addView(titleBar);
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        // Height 0 with weight 1 lets the content fill all the height left below the title bar.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }

    /** 标题栏配置 */
    public static class TitleBarConfig {
        final boolean showTitleBar;

        TitleBarConfig(boolean showTitleBar) {
            this.showTitleBar = showTitleBar;
        }

        public static class Builder {
            private boolean mShowTitleBar = true;

            public Builder setShowTitleBar(boolean show) {
                mShowTitleBar = show;
                return this;
            }

            public TitleBarConfig build() {
                return new TitleBarConfig(mShowTitleBar);
            }
        }
    }
}

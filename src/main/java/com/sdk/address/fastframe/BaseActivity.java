/*
 * Provides a shared screen frame for address activities. onCreate installs a base layout with a
 * toolbar, back image, title area, menu text and content container, and subclasses inflate their
 * own layout into that container through setContentView. Two loading dialogs are created once per
 * activity instance and shown or hidden through the progress methods, each guarded by a shown flag
 * that the dialog's cancel listener clears. An empty page is inflated lazily from a ViewStub and
 * swapped with the content, and tapping it calls loadContentView again. On API 26 only, a
 * translucent or floating activity has its fixed orientation cleared by reflection before
 * super.onCreate.
 */
package com.sdk.address.fastframe;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.util.ToastHelper;
import com.sdk.address.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity extends FragmentActivity implements BaseView {
    /**
     * Messages longer than this many characters get a long error toast in showToastError, and
     * shorter ones a short toast.
     */
    static final int MESSAGE_LENGTH_LIMIT = 20;
    private FrameLayout mToolbar = null;
    protected final static int COMMON_REQUEST_CODE = 0x01;

    /**
     * 返回按钮图片
     */
    private ImageView mDefaultImage = null;

    /**
     * 显示默认标题的TextView
     */
    private TextView mDefauteTitleTxt = null;

    /**
     * 标题view的容器
     */
    private ViewGroup mTitleLayout = null;

    /**
     * ContentView容器
     */
    private ViewGroup mContentLayout = null;

    /**
     * 空白页面ViewStub
     */
    private ViewStub mEmptyViewStub = null;

    /**
     * 空白页面
     */
    private ViewGroup mEmptyLayout = null;

    /**
     * menu文本处理
     */
    private TextView mMenuTxt = null;

    /**
     * 加载等待框
     */
    private ProgressDialogFragment mProgressDialog = null;

    /**
     * Set when showProgressDialog adds the dialog and cleared by dismissProgressDialog. While it
     * is set, further show calls only update the message and the cancelable flag.
     */
    private boolean mIsProgressShow = false;
    // toast
    private Toast mToast = null;
    /**
     * Records whether the empty page was shown last, so onRestoreInstanceState can choose which
     * view to make visible.
     */
    private boolean isEmptyView = false;

    /**
     * 加载等待框 V2
     */
    private ProgressDialogV2Fragment mProgressDialogV2 = null;
    /**
     * Same role as mIsProgressShow, but for the V2 dialog.
     */
    private boolean mIsProgressShowV2 = false;
    /**
     * 设置内容view
     */
    public abstract void loadContentView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 26 only, a translucent or floating activity has its requested orientation reset
        // to unspecified before super.onCreate runs. setRequestedOrientation skips changes in the
        // same case.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                fixOrientation();
            }
        }
        // Applies the immersive style before the base layout is set, when one is configured.
        com.didi.sdk.immersive.ImmersiveManager.Immersive immersiveHelper =
                com.didi.sdk.immersive.ImmersiveManager.getInstance().getImmersive();
        if (immersiveHelper != null) {
            immersiveHelper.apply(this);
        }
        super.onCreate(savedInstanceState);

        // Calls the framework setContentView directly because the override below inflates into
        // mContentLayout, which does not exist yet. Every later findViewById in onCreate depends
        // on this layout.
        super.setContentView(R.layout.poi_one_address_fastframe_activity_base);
        // toolbar
        mToolbar = findViewById(R.id.toolbar_main);
        // Keeps the framework title empty, so titles appear only through the toolbar's own
        // TextView.
        super.setTitle("");
        // After recreation, the fragment manager may restore a loading dialog that neither field
        // refers to. It is dismissed so it does not stay on screen.
        if ((savedInstanceState != null) && (getSupportFragmentManager() != null)) {
            // 两种加载框使用同一个tag，恢复时可能是任意一种
            Object progressDialogFragment =
                    getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.class.getSimpleName());
            if (progressDialogFragment instanceof DialogFragment) {
                ((DialogFragment) progressDialogFragment).dismiss();
            }
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialogFragment();
        }

        if (mProgressDialogV2 == null) {
            mProgressDialogV2 = new ProgressDialogV2Fragment();
        }
        mDefaultImage = findViewById(R.id.image_title_default);
        // The back image runs the onBackClick hook first and then finishes the activity.
        mDefaultImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackClick();
                finish();
            }
        });

        mDefauteTitleTxt = (TextView) findViewById(R.id.txt_title);
        mTitleLayout = (ViewGroup) findViewById(R.id.layout_title);
        mContentLayout = (ViewGroup) findViewById(R.id.layout_content);
        mMenuTxt = findViewById(R.id.txt_menu);
    }

    /**
     * Puts subclass layouts inside the content container instead of replacing the whole window.
     * Before onCreate has found the container, the call does nothing.
     */
    @Override
    public void setContentView(int layoutResID) {
        if (mContentLayout != null) {
            LayoutInflater.from(this).inflate(layoutResID, mContentLayout);
        }
    }

    /**
     * 设置默认navbar标题
     *
     * @param title
     */
    public void setTitle(String title) {
        super.setTitle("");
        if (mDefauteTitleTxt != null) {
            mDefauteTitleTxt.setText(title);
            mDefauteTitleTxt.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(title)) {
            setTitleTextVisible(true);
        }
    }

    public void setToolbarVisibility(int visibility) {
        if (mToolbar != null) {
            mToolbar.setVisibility(visibility);
        }
    }

    /**
     * 隐藏默认navbar标题栏，设置自定义View
     *
     * @param title
     */
    public void setTitle(View title) {
        super.setTitle("");
        if (mDefauteTitleTxt != null) {
            mDefauteTitleTxt.setVisibility(View.GONE);
        }
        if (mTitleLayout != null) {
            mTitleLayout.setVisibility(View.VISIBLE);
            // The container is emptied before the new view is added, so repeated calls keep only
            // the last title view.
            mTitleLayout.removeAllViews();
            mTitleLayout.addView(title);
        }
    }

    /**
     * 隐藏/显示标题文本
     *
     * @param visible
     */
    public void setTitleTextVisible(boolean visible) {
        if (mDefauteTitleTxt != null) {
            mDefauteTitleTxt.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置navbar menu
     *
     * @param menu
     * @param listener
     */
    public void setSingleMenu(String menu, View.OnClickListener listener) {
        if (mMenuTxt != null) {
            // The menu is shown only when the label is non-empty and a listener is given.
            // Otherwise it is hidden and its text and listener are cleared, so passing null
            // removes a menu set earlier.
            if (!TextUtils.isEmpty(menu) && listener != null) {
                mMenuTxt.setVisibility(View.VISIBLE);
                mMenuTxt.setText(menu);
                mMenuTxt.setOnClickListener(listener);
            } else {
                mMenuTxt.setVisibility(View.GONE);
                mMenuTxt.setText(null);
                mMenuTxt.setOnClickListener(null);
            }
        }
    }

    public ViewGroup getTitleLayout() {
        return mTitleLayout;
    }

    public ViewGroup getContentLayout() {
        return mContentLayout;
    }

    /**
     * 显示加载框
     */
    @Override
    public void showProgressDialog(String msg, boolean cancelable) {
        try {
            // The message and cancelable flag are applied on every call. The flag check then stops
            // a second show of the same fragment.
            mProgressDialog.setMessage(msg, cancelable);
            if (mIsProgressShow) {
                return;
            }
            if (!mProgressDialog.isAdded()) {
                mIsProgressShow = true;
                mProgressDialog.show(getSupportFragmentManager(), ProgressDialogFragment.class.getSimpleName());
                // The fragment calls this listener from onDismiss, so mIsProgressShow is cleared
                // whenever the dialog goes away, including by back press.
                mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dismissProgressDialog();
                    }
                });
            }
        } catch (Exception e) {
            // If show throws, the fragment manager's private mStateSaved field is set to false by
            // reflection and show is tried once more, this time tagged with the dialog's class
            // name. A failure here is ignored.
            try {
                Class cs = Class.forName("androidx.fragment.app.FragmentManager");
                Field field = cs.getDeclaredField("mStateSaved");
                field.setAccessible(true);
                // 重置状态保存标志后重试显示
                field.set(getSupportFragmentManager(), false);
                mProgressDialog.setMessage(msg, cancelable);
                mProgressDialog.show(getSupportFragmentManager(), mProgressDialog.getClass().getSimpleName());
            } catch (Exception ex) {
            }
        }

    }

    /**
     * 显示加载框
     */
    @Override
    public void showProgressDialog(boolean cancelable) {
        // Uses the default waiting text from resources.
        showProgressDialog(getString(R.string.poi_one_address_base_activity_waiting), cancelable);
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void dismissProgressDialog() {
        try {
            // The flag is cleared before dismiss, so a dismiss that throws still lets the next
            // show call proceed.
            mIsProgressShow = false;
            mProgressDialog.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * 显示Toast，长消息与短消息分别处理。
     *
     * @param msg 消息内容。
     */
    @Override
    public void showToastError(String msg) {
        if (msg != null) {
            // For example, a 25-character message exceeds the limit of 20 and goes to
            // showLongError. A null message shows nothing.
            if (msg.length() > MESSAGE_LENGTH_LIMIT) {
                ToastHelper.showLongError(this, msg);
            } else {
                ToastHelper.showShortError(this, msg);
            }
        }
    }

    /**
     * 显示内容view
     */
    public void showContentView() {
        isEmptyView = false;
        if (mContentLayout != null) {
            mContentLayout.setVisibility(View.VISIBLE);
        }
        if (mEmptyLayout != null) {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示空数据
     */
    public void showEmptyView() {
        isEmptyView = true;
        if (mContentLayout != null) {
            mContentLayout.setVisibility(View.GONE);
        }
        // The stub is inflated at most once: mEmptyViewStub stays set afterwards, so later calls
        // reuse mEmptyLayout.
        if (mEmptyViewStub == null) {
            mEmptyViewStub = (ViewStub) findViewById(R.id.viewstub_empty);
            mEmptyViewStub.inflate();
            mEmptyLayout = (ViewGroup) findViewById(R.id.layout_empty);
        }
        if (mEmptyLayout != null) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            // Tapping the empty page calls loadContentView with a null bundle, so subclasses must
            // accept null there to reload.
            mEmptyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadContentView(null);
                }
            });
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // Re-applies the visible view chosen by the last showEmptyView or showContentView call on
        // this instance.
        if (isEmptyView) {
            showEmptyView();
        } else {
            showContentView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mToast = null;
    }

    /**
     * Hook run by the back image before finish. It does nothing by default.
     */
    protected void onBackClick() {
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26, a translucent or floating activity ignores every orientation request.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            // Reads the internal Window styleable array by reflection, resolves it against this
            // activity's theme, and asks ActivityInfo.isTranslucentOrFloating about the result.
            // Any reflection failure is printed and yields false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private boolean fixOrientation() {
        try {
            // Writes SCREEN_ORIENTATION_UNSPECIFIED into the activity's private mActivityInfo. It
            // returns true on success, or false after printing the error. onCreate does not use
            // the result.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void showToastErrorV2(String msg) {
        // Passes any message to ToastHelper.showError, with no null or length check, unlike
        // showToastError.
        ToastHelper.showError(this, msg);
    }

    /**
     * 显示加载框
     */
    @Override
    public void showProgressDialogV2(String msg, boolean cancelable) {
        // Mirrors showProgressDialog for the V2 dialog and its own flag. The first attempt uses
        // ProgressDialogFragment's simple name as the tag, which is the tag onCreate looks up
        // after recreation. The retry uses ProgressDialogV2Fragment's name.
        try {
            mProgressDialogV2.setMessage(msg, cancelable);
            if (mIsProgressShowV2) {
                return;
            }
            if (!mProgressDialogV2.isAdded()) {
                mIsProgressShowV2 = true;
                mProgressDialogV2.show(getSupportFragmentManager(), ProgressDialogFragment.class.getSimpleName());
                mProgressDialogV2.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dismissProgressDialogV2();
                    }
                });
            }
        } catch (Exception e) {
            try {
                Class cs = Class.forName("androidx.fragment.app.FragmentManager");
                Field field = cs.getDeclaredField("mStateSaved");
                field.setAccessible(true);
                // 重置状态保存标志后重试显示
                field.set(getSupportFragmentManager(), false);
                mProgressDialogV2.setMessage(msg, cancelable);
                mProgressDialogV2.show(getSupportFragmentManager(), mProgressDialogV2.getClass().getSimpleName());
            } catch (Exception ex) {
            }
        }
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void dismissProgressDialogV2() {
        try {
            // Cleared before dismiss for the same reason as in dismissProgressDialog.
            mIsProgressShowV2 = false;
            mProgressDialogV2.dismiss();
        } catch (Exception e) {

        }
    }
}

/*
 * Builds a configurable dialog fragment from a serializable DialogInfo. setData stores the info in
 * the fragment arguments and keeps its click callbacks in fields. onCreateDialog and onCreateView
 * build the window and content through subclass hooks, and onViewCreated reads the info back and
 * refreshes the header, close button, icons, title, message and buttons in turn. Subclasses supply
 * the layout, the window parameters and the concrete views through abstract getters, and a null
 * getter result skips that view. An optional countdown timer labels one chosen button with the
 * seconds left and dismisses the dialog when it ends; clicks report through the stored callbacks,
 * which onDestroyView clears.
 */
package com.didi.sdk.business.view.dialog.hh.base

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TrackService
import com.didi.sdk.business.view.R
import com.didi.sdk.foundation.tools.dp2px
import com.didi.sdk.foundation.tools.setGradient
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.ActivityUtil
import com.didi.sdk.tools.utils.ColorUtil
import com.didi.sdk.tools.utils.FastClickUtil
import com.didi.sdk.tools.utils.LocalCountDownTimer
import com.didi.sdk.tools.utils.StringUtil
import com.didi.sdk.tools.widgets.AutoFitNetImageView
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

abstract class AbsDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo?) : DialogFragment(),
    DialogInterface.OnKeyListener {
    protected var timer: LocalCountDownTimer? = null
    protected var buttonClickCallBack: DialogServiceProvider.ButtonClickCallback? = null
    /**
     * Holds the constructor value only; shouldSortButtons, refreshImageView and refreshMsgView
     * read their flags from here, while onViewCreated reads its copy from the arguments.
     */
    private var dialogInfo: DialogServiceProvider.DialogInfo? = dialogInfo
    protected var closeClickCallBack: DialogServiceProvider.DialogInfo.CloseClickCallBack? = null
    /**
     * Index of the button that shows the countdown; -1 means none is chosen yet, and only
     * refreshButtonViews assigns it.
     */
    private var showCountDownBtnIndex: Int = 0
    /**
     * Run once in onStart and then cleared; the close button also clears it so a pending action
     * does not run after the user closes the dialog.
     */
    protected var temporaryBtnClickCallback: Runnable? = null
    private var viewDestroyListener: OnViewDestroyListener? = null

    /**
     * setData runs first, so the arguments Bundle exists before the fragment is attached; the
     * index is reset to -1 afterwards because the field initializer gave it 0.
     */
    init {
        setData(dialogInfo)
        showCountDownBtnIndex = -1
    }

    /**
     * Moves the button and close callbacks out of the info into this fragment's fields and nulls
     * them on the info, so the DialogInfo serialized into the arguments no longer references them;
     * a null info changes nothing.
     */
    fun setData(info: DialogServiceProvider.DialogInfo?) {
        info?.run {
            buttonClickCallBack = btnClickCallback.also {
                btnClickCallback = null
            }
            closeClickCallBack = this.closeClickCallBack.also {
                this.closeClickCallBack = null
            }

            arguments = bundleOf(
                EXTRAS_KEY_DIALOG_INFO to this
            )
        }
    }

    fun setCloseBtnClickCallback(callback: DialogServiceProvider.DialogInfo.CloseClickCallBack?) {
        closeClickCallBack = callback
    }

    fun setButtonClickCallback(callback: DialogServiceProvider.ButtonClickCallback?) {
        buttonClickCallBack = callback
    }

    fun setOnViewDestroyListener(listener: OnViewDestroyListener) {
        this.viewDestroyListener = listener
    }

    /**
     * Width or height of 0 from the subclass leaves the window's default layout value; the
     * background is made transparent so only the content layout draws.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), getStyle()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(getLayoutId())
            setCanceledOnTouchOutside(couldCanceledOnTouchOutside())
            setOnCancelListener(this@AbsDialogFragment)

            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes.apply {
                    gravity = getWindowGravity()
                    getWindowWidthLp().run {
                        if (this != 0) {
                            width = this
                        }
                    }
                    getWindowHeightLp().run {
                        if (this != 0) {
                            height = this
                        }
                    }

                    windowAnimations = getWindowAnimations()
                }.also {
                    // Reassigns the attributes to the window so the gravity, size and animation
                    // changes take effect.
                    attributes = it
                }
            }
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        onCreateViewImpl(view)
        return view
    }

    /**
     * Runs the pending click action once the dialog is visible, then drops it so it never runs
     * twice.
     */
    override fun onStart() {
        super.onStart()
        temporaryBtnClickCallback?.run()
        temporaryBtnClickCallback = null
    }

    /**
     * Cancels the timer and drops every callback before the view goes away, so a late tick, click
     * or dismiss cannot reach a destroyed view or a stale listener.
     */
    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        buttonClickCallBack = null
        closeClickCallBack = null
        dialog?.setOnDismissListener(null)
        viewDestroyListener?.onViewDestroy()
        viewDestroyListener = null
        super.onDestroyView()
    }

    /**
     * The back key is always consumed. It only dismisses when the dialog is cancelable, and then
     * reports to the button callback with type 2, scheme type 0 and no key, the same values the
     * timer finish sends.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCancelable) {
                super.dismiss()
                buttonClickCallBack?.onClick(2, 0, null)
            }
            return true
        }

        return false
    }

    /**
     * The order matters: buttons are sorted before refreshButtonViews picks the countdown button,
     * and the timer starts before that pick, so early ticks find index -1 and change no text. A
     * missing DialogInfo in the arguments dismisses the dialog at once.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var dialogInfo = parseDialogInfo()

        if (dialogInfo != null) {
            if (shouldSortButtons()) {
                dialogInfo.button = sortButtons(dialogInfo.button)
            }

            isCancelable = dialogInfo.cancelable

            playTtsOnPageShown(dialogInfo.pageShowTts)
            startDismissTimer(dialogInfo.showTime)

            refreshGradientHeaderView(dialogInfo.showGradientHeader)
            refreshCloseBtn(dialogInfo.showHeader == 1)
            refreshIconView(dialogInfo.icon, dialogInfo.holderIcon)
            refreshMainIconView(dialogInfo.mainIcon, dialogInfo.holderMainIcon)
            var contentGravity = dialogInfo.contentGravity
            var titleGravity = dialogInfo.titleGravity
            //有icon的时候居中
            if (!StringUtil.isEmpty(dialogInfo.icon)) {
                titleGravity = Gravity.CENTER_HORIZONTAL
                contentGravity = Gravity.CENTER_HORIZONTAL
            }
            val hasTitleView = refreshTitleView(dialogInfo.title, dialogInfo.highColor, titleGravity)
            val msgViewShown = refreshMsgView(
                dialogInfo.content,
                dialogInfo.highColor,
                contentGravity,
                dialogInfo.contentMaxLineCount,
                titleViewShown = hasTitleView
            )
            // An empty or null button list falls back to a single highlighted type-2 button from
            // createDefaultButtonInfo.
            val buttonList = if (dialogInfo.button?.isNotEmpty() == true) {
                dialogInfo.button!!.toList()
            } else {
                createDefaultButtonInfo()
            }
            refreshButtonViews(buttonList, hasTitleView, msgViewShown)

            dialogInfo.pageShowEvent?.run {
                TrackService.getInstance().trackEvent(this.id, this.getParams())
            }

            onViewCreatedImpl(view, savedInstanceState)
        } else {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 是否需要对 button 排序，将 type 为 2 的放到最前面
     */
    protected open fun shouldSortButtons(): Boolean {
        // A null flag or a null constructor info counts as true, so sorting is on unless
        // isSortButton is explicitly false.
        return dialogInfo?.isSortButton != false
    }

    protected open fun parseDialogInfo(): DialogServiceProvider.DialogInfo? {
        return arguments?.getSerializable(EXTRAS_KEY_DIALOG_INFO) as? DialogServiceProvider.DialogInfo
    }

    protected open fun playTtsOnPageShown(pageShowTts: String?): Int? {
        // Blank or null text plays nothing and returns null; otherwise the result of playTts is
        // returned.
        return pageShowTts?.takeIf { it.isNotBlank() }?.let {
            TTService.getInstance().playTts(it, 0)
        }
    }

    protected open fun startDismissTimer(showDurationInMillis: Long?): Unit? {
        // Durations of 1000 ms or less start no timer. For 5000 ms, a tick with 3000 ms left
        // reports 3 seconds left and 2 seconds shown, and the finish reports 5.
        return showDurationInMillis?.takeIf { it > 1000 }?.run {
            timer = object : LocalCountDownTimer(this, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    onDismissTimerTick(
                        (millisUntilFinished / 1000).toInt(),
                        ((this@run - millisUntilFinished) / 1000).toInt()
                    )
                }

                override fun onFinish() {
                    onDismissTimerFinish(this@run / 1000)
                }
            }.apply {
                start()
            }
        }
    }

    protected open fun onDismissTimerTick(timeLeftInSecond: Int, timeShownInSecond: Int) {
        refreshButtonTextByCountDown(timeLeftInSecond)
    }

    private fun refreshButtonTextByCountDown(timeLeftInSecond: Int) {
        getButtonByIndex(showCountDownBtnIndex)?.run {
            // The tag holds the plain button text set in refreshButtonViews, so the countdown
            // suffix never accumulates; a button without a String tag is left as is.
            val buttonText = tag as? String ?: return
            // With tag "OK" and 3 seconds left this gives "OK（3）", and the NORMAL style span
            // covers only the appended "（3）", from index 2 to 5.
            val targetText = SpannableString("$buttonText（$timeLeftInSecond）")
            targetText.setSpan(StyleSpan(Typeface.NORMAL), buttonText.length, targetText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            text = targetText
        }
    }

    /**
     * Shows 0 before dismissing, then reports the same type 2 click as the back key.
     */
    protected open fun onDismissTimerFinish(showDurationInSecond: Long) {
        refreshButtonTextByCountDown(0)

        dismissAllowingStateLoss()
        buttonClickCallBack?.onClick(2, 0, null)
    }

    open fun isDismissTimerExist(): Boolean {
        return timer != null
    }

    open fun isDismissTimerRunning(): Boolean {
        return timer?.isRunning ?: false
    }

    /**
     * True only while the fragment is attached and not hidden, which is looser than whether the
     * dialog window is on screen.
     */
    fun isShowing(): Boolean {
        return isAdded && !isHidden
    }

    protected abstract fun getStyle(): Int

    protected abstract fun getWindowWidthLp(): Int

    protected abstract fun getWindowHeightLp(): Int

    protected abstract fun getWindowGravity(): Int

    protected abstract fun getWindowAnimations(): Int

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected abstract fun onCreateViewImpl(view: View)

    abstract fun getCloseBtnLayout(): View?

    abstract fun getCloseBtn(): View?

    abstract fun getGradientHeaderView(): View?

    abstract fun getTitleView(): TextView?

    abstract fun getIconView(): ImageView?

    abstract fun getMainIconView(): ImageView?

    abstract fun getMsgView(): TextView?

    abstract fun getButtonLayout(): ViewGroup?

    protected abstract fun getButtonByIndex(index: Int): TextView?

    /**
     * 暴露给各个dialog给予button 自己的样式
     */
    protected abstract fun refreshButtonStyle(button: TextView, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)

    /**
     * Return true to take over the close click, in which case closeClickCallBack is not called.
     */
    protected open fun handleOnCloseButtonClicked(it: View): Boolean {
        return false
    }

    /**
     * 返回 true 表示已自行处理点击，不再回调 [buttonClickCallBack]
     */
    protected open fun handleOnButtonClicked(
        button: TextView,
        buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo
    ): Boolean {
        return false
    }

    protected open fun couldCanceledOnTouchOutside(): Boolean {
        return false
    }

    protected open fun refreshCloseBtn(
        showCloseBtn: Boolean
    ): View? {
        // When the layout getter returns null, nothing is changed and null is returned.
        return getCloseBtnLayout()?.apply {
            if (showCloseBtn) {
                visibility = View.VISIBLE
                setOnClickListener {
                    // Fast repeated taps are ignored. The dialog is dismissed and the timer
                    // stopped before any callback, so the timer cannot fire a second type 2 click
                    // after the close.
                    if (!FastClickUtil.isFastClick()) {
                        temporaryBtnClickCallback = null
                        dismissAllowingStateLoss()

                        timer?.cancel()
                        timer = null
                        if (!handleOnCloseButtonClicked(it)) {
                            closeClickCallBack?.onClick()
                        }
                    }
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    protected open fun refreshIconView(
        iconImgUrl: String?,
        @DrawableRes holderIconRes: Int = 0
    ): ImageView? {
        return this.getIconView()?.apply {
            refreshImageView(this, iconImgUrl, holderIconRes)
        }
    }

    protected open fun refreshMainIconView(
        iconImgUrl: String?,
        @DrawableRes holderIconRes: Int = 0
    ): ImageView? {
        return this.getMainIconView()?.apply {
            refreshImageView(this, iconImgUrl, holderIconRes)
        }
    }

    /**
     * Chooses the loader by view type, with AutoFitNetImageView checked before NetImageView. With
     * a URL, the placeholder resource is the fallback; with no URL, a positive placeholder is
     * shown directly, and otherwise the view is hidden.
     */
    private fun refreshImageView(view: ImageView?,
                                 iconImgUrl: String?,
                                 @DrawableRes holderIconRes: Int) {
        view ?: return
        // Circle cropping is on unless the constructor info sets isMainIconCropToCircle to false;
        // only the NetImageView branch uses it.
        val isNeedCircle = dialogInfo?.isMainIconCropToCircle != false
        if (!StringUtil.isEmpty(iconImgUrl)) {
            if (view is AutoFitNetImageView) {
                view.load(
                    iconImgUrl,
                    if (holderIconRes > 0) {
                        // A placeholder resource is passed as a resource URI string; 0 or a
                        // negative id passes null, so no placeholder is used.
                        ImageLoader.getResourceUri(AppInfoService.getInstance().packageName, holderIconRes).toString()
                    } else {
                        null
                    }
                )
            } else if (view is NetImageView) {
                view.load(
                    iconImgUrl,
                    0,
                    0,
                    isNeedCircle,
                    FallbackDisplayCallback(view, holderIconRes)
                )
            } else {
                ImageLoader.load(
                    this,
                    view,
                    iconImgUrl!!,
                    0,
                    0,
                    FallbackDisplayCallback(view, holderIconRes)
                )
            }
        } else if (holderIconRes > 0) {
            ImageLoader.load(
                this,
                view,
                ImageLoader.getResourceUri(AppInfoService.getInstance().packageName, holderIconRes),
                0
            )
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Returns true only when a non-empty title was shown, and onViewCreated passes that on to the
     * message and button refresh. When highlightColor is empty, the app name is passed to
     * highlight in its place.
     */
    protected open fun refreshTitleView(
        title: String?,
        highlightColor: String?,
        titleGravity: Int
    ): Boolean {
        return getTitleView()?.let {
            if (!StringUtil.isEmpty(title)) {
                it.text = StringUtil.highlight(title, if (StringUtil.isEmpty(highlightColor)) {
                    AppInfoService.getInstance().appName
                } else {
                    highlightColor
                })
                // Gravity is applied only when the parent is a LinearLayout; other layout params
                // are left untouched.
                val layoutParams = it.layoutParams
                (layoutParams as? LinearLayout.LayoutParams)?.let { params ->
                    params.gravity = titleGravity
                    it.layoutParams = params
                }

                it.visibility = View.VISIBLE

                return@let true
            } else {
                it.visibility = View.GONE
            }

            return@let false
        } ?: false
    }

    protected open fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        // Like refreshTitleView, this returns true only when non-empty content is shown; a null
        // message view yields false.
        return getMsgView()?.let {
            if (!StringUtil.isEmpty(content)) {
                // Underlined URL spans are applied only for KfTextView and only when the
                // constructor info asks for them.
                if (it is KfTextView && dialogInfo?.hasContentUnderline == true) {
                    it.setUrlSpanStyle("UNDERLINE_URL_SPAN", null)
                }
                val msgContent = StringUtil.highlight(content, if (StringUtil.isEmpty(highlightColor)) {
                    AppInfoService.getInstance().appName
                } else {
                    highlightColor
                })
                it.text = msgContent
                val layoutParams = it.layoutParams
                layoutParams?.run {
                    (this as? LinearLayout.LayoutParams)?.gravity = contentGravity
                }

                it.layoutParams = layoutParams

                if (contentMaxLineCount > 0) {
                    // Caps the height to the given number of lines plus a 2 dp margin. For
                    // example, a lineHeight of 40 px and 3 lines give 120 px plus the 2 dp in
                    // pixels; 0 or less leaves the height uncapped.
                    it.maxHeight = it.lineHeight * contentMaxLineCount + it.resources.getDimensionPixelSize(R.dimen._2_dp)
                }

                it.visibility = View.VISIBLE
                return true
            } else {
                it.visibility = View.GONE
            }

            return@let false
        } ?: false
    }

    /**
     * Hidden when the flag is false. Otherwise the background fades from the theme color at 0.1
     * alpha at the top to white at the bottom, with a 15 dp radius passed to setGradient.
     */
    private fun refreshGradientHeaderView(showGradientHeader: Boolean) {
        if (getGradientHeaderView() == null) {
            return
        }
        if (!showGradientHeader) {
            getGradientHeaderView()?.visibility = View.GONE
            return
        }
        getGradientHeaderView()?.visibility = View.VISIBLE

        val backgroundColor: Int = ColorUtil.getColorWithAlpha(AppInfoService.getInstance().getThemeColor(), 0.1F)
        val cornerRadius = dp2px(R.dimen._15_dp)

        getGradientHeaderView()?.background = GradientDrawable().let {
            it.setGradient(backgroundColor, Color.WHITE, GradientDrawable.Orientation.TOP_BOTTOM, cornerRadius, cornerRadius)
        }
    }

    /**
     * The single default button is highlighted and has type 2, so refreshButtonViews picks it as
     * the countdown button.
     */
    protected open fun createDefaultButtonInfo(): ArrayList<DialogServiceProvider.DialogInfo.DialogButtonInfo> {
        return arrayListOf(
            DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                .setText(resources.getText(R.string.i_know).toString())
                .setHighlighted(true)
                .setType(2)
                .setSchemeType(0)
                .build()
        )
    }

    /**
     * Buttons without a matching view from getButtonByIndex are skipped, but a non-empty url still
     * sets their scheme_type to -1.
     */
    protected open fun refreshButtonViews(
        buttonInfoList: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        buttonInfoList.forEachIndexed { index, button ->
            if (!StringUtil.isEmpty(button.url)) {
                // A scheme_type of -1 is what handleButtonScheme checks before it tries to parse
                // the url.
                button.scheme_type = -1
            }

            getButtonByIndex(index)?.run {
                text = button.text
                // The tag keeps the original text so the countdown can rebuild the label each
                // tick.
                tag = button.text
                if (showCountDownBtnIndex == -1) {//不是-1 表示当前的button 是需要有自动关闭时间的
                    // The first type-2 button wins; if none appears, the last button becomes the
                    // countdown button. For types [1, 2, 1] the index is 1; for [1, 1] it is 1.
                    // Once chosen, the index stays, even if the buttons are refreshed again.
                    if (button.type == 2
                        || index == buttonInfoList.size - 1
                    ) {
                        showCountDownBtnIndex = index
                    }
                }
                visibility = View.VISIBLE

                refreshButtonStyle(this, button)

                setOnClickListener {
                    // The scheme handler runs before the dismiss and callback, and only while the
                    // fragment has a host activity.
                    activity?.let { hostActivity -> handleButtonScheme(hostActivity, button) }
                    performHandleButtonClicked(this, button)
                }
            }
        }
    }

    /**
     * Type 3 keeps the dialog open; every other type dismisses it first. The callback receives
     * type, scheme_type and key unless handleOnButtonClicked returns true.
     */
    protected fun performHandleButtonClicked(
        button: TextView,
        buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo
    ) {
        // type 为 3 的按钮此处不关闭弹窗
        if (buttonInfo.type != 3) {
            dismissAllowingStateLoss()
        }

        if (!handleOnButtonClicked(button, buttonInfo)) {
            buttonClickCallBack?.onClick(buttonInfo.type, buttonInfo.scheme_type, buttonInfo.key)
        }
    }

    protected open fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        // Empty Implement
    }

    companion object {
        private const val TAG = "AbsDialogFragment -> "
        protected const val EXTRAS_KEY_DIALOG_INFO = "dialog_info"

        /**
         * Moves the first type-2 button to the front and changes the given list in place. For
         * types [1, 3, 2], index 2 is moved and the list becomes [2, 1, 3]; if the button is
         * already first or absent, the list is unchanged.
         */
        private fun sortButtons(buttons: ArrayList<DialogServiceProvider.DialogInfo.DialogButtonInfo>?): ArrayList<DialogServiceProvider.DialogInfo.DialogButtonInfo>? {
            return buttons?.let {
                val index = it.indexOfFirst { button -> button.type == 2 }

                if (index > 0) {
                    it.add(0, it.removeAt(index))
                }

                it
            }
        }

        /**
         * 返回按钮是否带有可解析的 url，并将按钮交给 scheme 处理器
         */
        private fun handleButtonScheme(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo): Boolean {
            // True only for scheme_type -1 with a url that parses without throwing. The scheme
            // handler callback is invoked in every case, whatever the result.
            return if (buttonInfo.scheme_type == -1) {
                kotlin.runCatching {
                    buttonInfo.url?.run {
                        Uri.parse(this)
                    }
                }.getOrNull().let {
                    it != null
                }
            } else {
                false
            }.also {
                DialogService.getInstance().getSchemeHandler()?.getCallback()?.handleScheme(activity, buttonInfo)
            }
        }
    }

    // 加载失败时展示占位图标
    private class FallbackDisplayCallback(private val imageView: ImageView,
                                          @DrawableRes
                                          private val errorHolderIcon: Int
    ): ImageLoader.DisplayCallback {

        /**
         * Returns true when the placeholder was loaded in place of the failed image; without a
         * positive placeholder id, the view is hidden and false is returned.
         */
        override fun onLoadFail(): Boolean {
            if (errorHolderIcon > 0) {
                ImageLoader.load(
                    imageView,
                    ImageLoader.getResourceUri(AppInfoService.getInstance().packageName, errorHolderIcon),
                    0
                )
                imageView.visibility = View.VISIBLE
                return true
            } else {
                imageView.visibility = View.GONE
            }
            return false
        }

        /**
         * Makes the view visible on success and returns false.
         */
        override fun onLoadSucceed(drawable: Drawable?): Boolean {
            imageView.visibility = View.VISIBLE
            return false
        }
    }

    interface OnViewDestroyListener{
        fun onViewDestroy()
    }

    /**
     * Returns null if the activity is finishing or the check throws. The tag includes this
     * instance's hash code so several dialogs can coexist; a failure in show is logged and this is
     * still returned.
     */
    open fun show(activity: FragmentActivity): AbsDialogFragment? {
        return try {
            val activityFinished = ActivityUtil.isFinishing(activity)
            if (!activityFinished) {
                try {
                    show(activity.supportFragmentManager, "AbsDialogFragment${this.hashCode()}")
                } catch (e: Exception) {
                    LogService.getInstance().error(TAG, "展示弹窗失败！", e)
                }
                this
            } else {
                null
            }
        } catch (t: Throwable) {
            null
        }
    }
}

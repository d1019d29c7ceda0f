package com.didi.sdk.business.core.orderselector.view.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator

import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.tools.utils.ThreadUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class KfSmartRefreshLayout : SmartRefreshLayout {
    fun setRefreshResultView(refreshResultView: RefreshResultView?) {
        this.mRefreshResultView = refreshResultView
    }

    /**
     * the result view for the special kf need to show the remove tips case
     * 增加处理结果view的最小高度，用于需要显示“已为你移除废订单”的功能
     */
    private var mRefreshResultView: RefreshResultView? = null
    private var mAnimOnlyFlag = false

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {

    }

    /**
     * Always returns this layout itself for any direction.
     */
    override fun keyboardNavigationClusterSearch(currentCluster: View?, direction: Int): View {
        return this
    }

    override fun autoRefreshAnimationOnly(): Boolean {
        this.mAnimOnlyFlag = true
        // Starts at once when attached, otherwise after 400 ms; the final true asks for the
        // animation without a real refresh.
        return autoRefresh(if (mAttachedToWindow) 0 else 400, mReboundDuration, 1.15f,
                true)
    }

    override fun finishRefresh(delayed: Int, success: Boolean, noMoreData: Boolean?): RefreshLayout {
        return if (!mAnimOnlyFlag) {
            super.finishRefresh(delayed, success, noMoreData)
        } else {
            // is auto refresh layout, next will hide the layout
            mAnimOnlyFlag = false
            // Runs the real finish only after the floor and rebound durations have elapsed, so an
            // animation-only refresh is not closed while its spinner is still moving.
            ThreadUtils.runDelayed({ super@KfSmartRefreshLayout.finishRefresh(delayed, success, noMoreData) },
                    (mFloorDuration + mReboundDuration).toLong())
            this
        }
    }

    override fun animSpinner(endSpinner: Int, startDelay: Int, interpolator: Interpolator, duration: Int): ValueAnimator? {
        // hacked for the special kf need to show the remove tips case
        val tempRefreshResultView = mRefreshResultView ?: return super.animSpinner(endSpinner, startDelay, interpolator, duration)
        return if (tempRefreshResultView.shouldShow()) {
            // Only a delayed call takes the tips path; calls without a delay keep the default
            // behaviour.
            if (startDelay <= 0) {
                // the other cases keep the default behaviour
                super.animSpinner(endSpinner, startDelay, interpolator, duration)
            } else {
                // the first case, the value is down to up
                if (mSpinner != endSpinner) {
                    // fix the start value
                    if (reboundAnimator != null) {
                        // The rebound is stopped before the spinner is reset, so it cannot
                        // overwrite the new position.
                        reboundAnimator?.setDuration(0)
                        reboundAnimator?.cancel()
                        reboundAnimator = null
                    }
                    animationRunnable = null
                    mKernel!!.moveSpinner(0, false)

                    // if the spinner is back at 0 while the state is still active,
                    // reset the refresh status
                    if (mSpinner == 0 && mState != RefreshState.None
                            && !mState!!.isOpening && !mState!!.isDragging) {
                        notifyStateChanged(RefreshState.None)
                    } else if (mState != mViceState) {
                        setViceState(mState)
                    }

                    // update the layout header height layout parameter for the refresh result view
                    val headerHeight = mRefreshResultView!!.getHeight()
                    // A result view height of zero or less falls back to the 40dp dimension.
                    mKernel.moveSpinner(if (headerHeight > 0) headerHeight else resources.getDimensionPixelSize(R.dimen._40_dp), true)

                    // update the value and let the smart-refresh-layout to animate the true header height
                    // then wrap this animate for listening animation will stop
                    val originValueAnim = super.animSpinner(0, startDelay, interpolator, duration)
                    originValueAnim?.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            mRefreshResultView?.onHideTips()
                        }
                    })

                    // show the result view
                    mRefreshResultView?.onShowTips()
                }
                // This path always returns null, and does nothing when the spinner is already at
                // endSpinner.
                null
            }
        } else {
            // When tips are not shown, any start delay is dropped and the spinner animates at
            // once.
            super.animSpinner(endSpinner, 0, interpolator, duration)
        }
    }

    interface RefreshResultView {
        /**
         * is should use the kf need tips(true) or original logic(false)
         *
         * @return is should use the kf need tips(true) or original logic(false)
         */
        fun shouldShow(): Boolean

        /**
         * get the normal height of the result view
         *
         * @return normal height
         */
        fun getHeight(): Int

        /**
         * on refresh done for showing result tips, the smart-header should hide immediately
         */
        fun onHideTips()

        /**
         * on refresh done for showing result tips, the smart-header should show as well
         */
        fun onShowTips()
    }
}

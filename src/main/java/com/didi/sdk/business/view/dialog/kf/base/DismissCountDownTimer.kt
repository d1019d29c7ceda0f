/*
 * Counts down a dialog's display time and reports each tick, and the finish, to the owning
 * fragment, giving times in whole seconds.
 */
package com.didi.sdk.business.view.dialog.kf.base

import com.didi.sdk.tools.utils.LocalCountDownTimer

import kotlin.math.ceil

class DismissCountDownTimer(
    private val durationMillis: Long,
    millisInFuture: Long,
    countDownInterval: Long,
    private val fragment: AbsDialogFragment
) : LocalCountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Integer division truncates, so 5999 ms gives 5.
     */
    val showDurationInSecond = durationMillis / 1000

    override fun onFinish() {
        fragment.onDismissTimerFinish(showDurationInSecond)
    }

    override fun onTick(millisUntilFinished: Long) {
        callOnDismissTimerTick(millisUntilFinished)
    }

    override fun onZeroTimeTick(millisUntilFinished: Long) {
        callOnDismissTimerTick(millisUntilFinished)
    }

    private fun callOnDismissTimerTick(millisUntilFinished: Long) {
        // Rounds up, so 1500 ms left gives 2 remaining seconds. With a 5000 ms duration, passed is
        // 5 - 2 = 3.
        val remainSeconds =
            ceil((millisUntilFinished * 1f / 1000).toDouble()).toFloat()
        val passedSeconds = showDurationInSecond - remainSeconds
        fragment.onDismissTimerTick(remainSeconds.toInt(), passedSeconds.toInt())
    }
}

/*
 * Spins a refresh icon about its center while a sticky EventBus LoadingStatus reports loading. The
 * host activity's lifecycle drives it: EventBus registration follows ON_CREATE and ON_DESTROY, and
 * the spin starts on ON_START and stops on ON_STOP. Each spin is one turn. onAnimationEnd starts
 * another turn only while the view is loading and visible, so clearing the flag lets the current
 * turn finish. Detaching, ON_STOP or GONE cancel the spin at once.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.peltelin.driver.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeLocationRefreshButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr), Animation.AnimationListener, LifecycleObserver {

    // Runs once per start; onAnimationEnd restarts it while loading
    private val mAnim by lazy {
        RotateAnimation(
            0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = HomeLocationRefreshButton.ANIM_DURATION
            // The end rotation of 360° looks the same as the start, so holding it causes no jump
            // between turns.
            fillAfter = true
            interpolator = LinearInterpolator()
            repeatCount = 0
            setAnimationListener(this@HomeLocationRefreshButton)
        }
    }

    /**
     * Event payload; a null event and isLoading false are both treated as not loading.
     */
    class LoadingStatus(val isLoading: Boolean)

    private val _lifecycle: Lifecycle

    private var _isLoading = false

    private var _animRunning = false

    init {
        // Inflating with any other context, such as a plain wrapper, fails in the constructor.
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }

        _lifecycle = context.lifecycle
        // When the activity is already created, adding the observer replays ON_CREATE (and
        // ON_START if started), so onCreate still runs.
        _lifecycle.addObserver(this)

        scaleType = ScaleType.FIT_CENTER
        setImageResource(R.drawable.hh_main_ic_home_loc_refresh)
    }

    //state
    private fun startAnimIfIsLoading(animation: Animation) {
        if (_isLoading && !_animRunning && visibility == VISIBLE) {
            // Drops any animation already set before restarting.
            clearAnimation()
            startAnimation(animation)
        }
    }

    private fun stopAnimImmediately() {
        clearAnimation()
        mAnim.cancel()
    }

    //animx
    override fun onAnimationRepeat(animation: Animation) {
        // NONE
    }

    override fun onAnimationEnd(animation: Animation) {
        startAnimIfIsLoading(animation)
    }

    override fun onAnimationStart(animation: Animation) {
        // NONE
    }

    //lifecycle
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        startAnimIfIsLoading(mAnim)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        stopAnimImmediately()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        _lifecycle.removeObserver(this)
        EventBus.getDefault().unregister(this)
    }

    //layout
    override fun setVisibility(visibility: Int) {
        if (visibility == GONE) {
            // Only GONE cancels; startAnimIfIsLoading separately requires VISIBLE.
            stopAnimImmediately()
        }
        super.setVisibility(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimIfIsLoading(mAnim)
    }

    override fun onDetachedFromWindow() {
        stopAnimImmediately()
        super.onDetachedFromWindow()
    }

    //event
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLoadingStatusChanged(status: LoadingStatus?) {
        // Because the subscription is sticky, registering delivers the last posted status at once.
        // For example, isLoading true sets the flag and starts a turn. A later false clears it,
        // and the turn finishes within 1500 ms without restarting.
        if (status != null && status.isLoading) {
            _isLoading = true
            startAnimIfIsLoading(mAnim)
        } else {
            _isLoading = false
        }
    }

    //static
    companion object {
        /**
         * One full turn per 1500 ms, which is 240° per second.
         */
        private const val ANIM_DURATION = 1500L
    }
}

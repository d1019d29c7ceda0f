/*
 * Hosts the home screen, swapping one container between a native home fragment and a web fragment
 * according to menu data, and embeds a side drawer. The constructor inflates the layout, takes a
 * view model scoped to the hosting activity and observes its menu LiveData, which drives the logo,
 * the title visibility and the choice of page. While attached, the view receives activity
 * lifecycle events and EventBus messages. Each ON_START asks the view model for a fresh menu,
 * whose result comes back through that observer.
 */
package com.peltelin.driver.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.PageTracker
import com.didi.sdk.business.core.home.HHHomeViewModel
import com.didi.sdk.business.core.home.api.HomeBusinessService
import com.didi.sdk.business.core.home.component.widgets.person.PersonalCenterDrawer
import com.didi.sdk.foundation.hybrid.HybridFragmentFactory
import com.didi.sdk.foundation.hybrid.view.HybridPage
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.widgets.AutoFitNetImageView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.widgets.title.HomeV2TitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Home container: shows either the native home page or a web page depending on the menu data,
 * and hosts the personal center drawer. The context must be a [FragmentActivity].
 */
class HomeView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) , LifecycleObserver{

    /**
     * Empty marker posted on EventBus to ask for the drawer; it reaches this view only while it is
     * attached to a window.
     */
    class ShowPersonalCenterMsg
    companion object {
        /**
         * The tag strings serve both as fragment manager tags and as the value stored in each
         * page's arguments under KEY_TAG.
         */
        private const val TAG_V2_HOME = "hh_v2_home"
        private const val TAG_WEB = "page_web"
        private const val KEY_TAG = "tag"
    }

    private val fragmentManager: FragmentManager
    private val lifecycle: Lifecycle

    private val viewModel: HHHomeViewModel

    /**
     * Fragment last put into home_page, compared by identity so that repeated menu emissions with
     * the same choice do not replace the page again.
     */
    private var curPage: Fragment? = null
    private val personalCenterDrawer: PersonalCenterDrawer

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    init {
        // Checked before any field is assigned, because the fragment manager, lifecycle and view
        // model are all taken from the activity.
        if (context !is FragmentActivity) {
            throw IllegalArgumentException("The type of context must be FragmentActivity.")
        }
        fragmentManager = context.supportFragmentManager
        lifecycle = context.lifecycle

        LayoutInflater.from(context).inflate(R.layout.hh_main_layout_home_activity_view, this, true)
        // Scoping to the activity returns the same view model instance to every caller that uses
        // this activity.
        viewModel = ViewModelProvider(context).get(HHHomeViewModel::class.java)


        // The activity is the owner, so updates arrive only while it is at least started; a null
        // menu leaves the logo and title as they are and shows the native home.
        viewModel.menuLiveData.observe(context, Observer { menuInfo ->
            menuInfo?.driverInfo?.titleImgUrl?.let {
                ImageLoader.load(findViewById(R.id.home_logo_view), it, listener = object : ImageLoader.LoadListener {

                    // Any failed load falls back to the bundled home icon.
                    override fun onLoadFail(): Boolean {
                        findViewById<AutoFitNetImageView>(R.id.home_logo_view).setImageResource(R.drawable.ic_home_icon)
                        return true
                    }

                    override fun onLoadSuccess(drawable: Drawable?): Boolean {
                        // A success that delivers no drawable is handled as a failure, so the
                        // fallback icon is shown.
                        return if (drawable == null) {
                            onLoadFail()
                        } else false
                    }
                })
            }

            menuInfo?.driverInfo?.let { driverInfo ->
                if (driverInfo.isFullScreen == 1) {
                    //全屏  不显示title
                    findViewById<HomeV2TitleView>(R.id.v2_title).apply {
                        visibility = View.GONE
                    }
                } else {
                    findViewById<HomeV2TitleView>(R.id.v2_title).apply {
                        visibility = View.VISIBLE
                    }
                }
            }

            // A non-empty regUrl wins: for example "x" opens the web page, while null or "" opens
            // the native home.
            if (!TextUtils.isEmpty(menuInfo?.driverInfo?.regUrl)) {
                showPage(TAG_WEB, menuInfo?.driverInfo?.regUrl);
            } else {
                showPage(TAG_V2_HOME);
            }

        })

        personalCenterDrawer = PersonalCenterDrawer(context,
                findViewById<DrawerLayout>(R.id.home_v2_drawer_layout_view),
                findViewById<FrameLayout>(R.id.home_v2_drawer_content),
                R.id.home_v2_drawer_content)

        // When the drawer closes, ShowTitleEvent(true) is posted so the title can reappear.
        personalCenterDrawer.setOnDrawerClosedListener(object : PersonalCenterDrawer.OnDrawerClosedListener {
            override fun callback() {
                EventBus.getDefault().post(HomeV2TitleView.ShowTitleEvent(true))
            }
        })

    }

    override fun onAttachedToWindow() {
        // Both registrations are tied to window attachment and are undone in onDetachedFromWindow.
        this.lifecycle.addObserver(this)
        EventBus.getDefault().register(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        this.lifecycle.removeObserver(this)
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    private fun showPage(tag: String, url: String? = null) {
        // A fragment the manager already holds under this tag, for example one restored after the
        // activity is recreated, is reused instead of created again.
        var page = fragmentManager.findFragmentByTag(tag)
        if (page == null) {
            page = createPage(tag, url)
        }
        if (page != curPage) {
            fragmentManager.beginTransaction().apply {
                // A null page from createPage still commits a transaction and leaves curPage null.
                page?.let { replace(R.id.home_page, it, tag) }
            }.commit()
            if (page is HybridPage) {
                page.onShow()
            }
            curPage = page
        }
    }

    private fun createPage(tag: String, url: String?): Fragment? {
        // Both branches keep any existing arguments and only add KEY_TAG; an unknown tag reaches
        // the throw below, but a null from a factory is returned as null.
        when (tag) {
            TAG_V2_HOME -> {
                return HomeBusinessService.getInstance().homeFragment?.apply {
                    if (arguments == null) {
                        arguments = bundleOf(KEY_TAG to tag)
                    } else {
                        arguments?.putString(KEY_TAG, tag)
                    }
                }
            }
            TAG_WEB -> {
                return (HybridFragmentFactory.createFragment(url) as Fragment?)?.apply {
                    if (arguments == null) {
                        arguments = bundleOf(KEY_TAG to tag)
                    } else {
                        arguments?.putString(KEY_TAG, tag)
                    }
                }
            }
        }
        throw IllegalStateException("Unknown type of home page.($tag)")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The page is counted as home only while the drawer is closed.
        if (!this.personalCenterDrawer.isOpen) {
            PageTracker.getInstance().trackPage("home")
        }
        // Runs on every start, and the result reaches the menuLiveData observer, which may switch
        // the page.
        viewModel.fetchMenu()
        if (personalCenterDrawer.needRefresh) {
            personalCenterDrawer.refresh()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Runs only if the view is still registered as an observer when the activity is destroyed.
        personalCenterDrawer.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPersonalCenter(msg: ShowPersonalCenterMsg) {
        personalCenterDrawer.open()
    }
}

/*
 * Puts a SidePageFragment into a drawer's content view and tracks when that page should be
 * rebuilt. The drawer listener added in init marks needRefresh on each close and tells the
 * optional closed listener. open builds the page only when none is there yet. refresh replaces the
 * page and clears the flag. release removes the drawer listener, undoing what init registered.
 */
package com.didi.sdk.business.core.home.component.widgets.person

import android.view.View
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.component.widgets.sidepage.SidePageFragment

/**
 * 个人中心抽屉：把侧滑页放进抽屉的内容区，打开、关闭时通知调用方
 */
class PersonalCenterDrawer(
    private val activity: FragmentActivity,
    private val drawerLayout: DrawerLayout,
    private val content: FrameLayout,
    private val contentId: Int
) {

    interface OnDrawerClosedListener {
        fun callback()
    }

    private var onDrawerClosedListener: OnDrawerClosedListener? = null

    /** The side page was seen and closed: its content may be stale when the home comes back. */
    var needRefresh = false
        private set

    /**
     * content has to be one of drawerLayout's drawer views for this and open() to work.
     */
    val isOpen: Boolean
        get() = drawerLayout.isDrawerOpen(content)

    private val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerClosed(drawerView: View) {
            // Set on every close. The caller reads it and decides whether to call refresh.
            needRefresh = true
            onDrawerClosedListener?.callback()
        }
    }

    init {
        drawerLayout.addDrawerListener(drawerListener)
    }

    fun setOnDrawerClosedListener(listener: OnDrawerClosedListener?) {
        onDrawerClosedListener = listener
    }

    fun open() {
        // A page already in contentId is reused as it is, so a reopened drawer shows old content
        // unless refresh ran.
        if (activity.supportFragmentManager.findFragmentById(contentId) == null) {
            refresh()
        }
        drawerLayout.openDrawer(content)
    }

    fun refresh() {
        // commitAllowingStateLoss does not throw after the activity saved its state, and it runs
        // the replace later rather than at once.
        activity.supportFragmentManager.beginTransaction().replace(contentId, SidePageFragment()).commitAllowingStateLoss()
        // Cleared right away, before the queued transaction has run.
        needRefresh = false
    }

    fun release() {
        drawerLayout.removeDrawerListener(drawerListener)
        onDrawerClosedListener = null
    }
}

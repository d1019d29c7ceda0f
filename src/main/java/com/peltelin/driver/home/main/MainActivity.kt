package com.peltelin.driver.home.main

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.msg.HomeMsgDispatcher
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter

/**
 * The home screen: the home list, where the home messages received show on top.
 */
class MainActivity : FragmentActivity() {

    private val homeListAdapter = HomeListAdapter()

    private val homeMsgListener = HomeMsgDispatcher.OnHomeMsgListener { msg ->
        runOnUiThread {
            homeListAdapter.addItem(0, HomeListAdapter.ItemData(if (msg.mLeftPicUrl.isNullOrEmpty()) 3 else 20, msg))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_main_activity_main)
        val homeList = RecyclerView(this)
        homeList.layoutManager = LinearLayoutManager(this)
        homeList.adapter = homeListAdapter
        findViewById<FrameLayout>(R.id.home_page).addView(homeList)
        HomeMsgDispatcher.register(homeMsgListener)
    }

    override fun onDestroy() {
        HomeMsgDispatcher.unregister(homeMsgListener)
        super.onDestroy()
    }
}

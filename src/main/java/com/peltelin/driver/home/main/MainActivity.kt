package com.peltelin.driver.home.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R

/**
 * The home screen: the [com.peltelin.driver.home.HomeView] (title, home page and personal centre drawer).
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_main_activity_main)
    }
}

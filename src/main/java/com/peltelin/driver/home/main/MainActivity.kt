package com.peltelin.driver.home.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R
import com.peltelin.driver.SchemeManager

/**
 * The home screen: the [com.peltelin.driver.home.HomeView] (title, home page and personal centre drawer). A link the
 * app was started with (LaunchRouter hands it on) opens its page over it once, not again when the page is recreated.
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_main_activity_main)
        if (savedInstanceState == null) {
            intent.data?.let { SchemeManager.getInstance().processSchemeUri(this, it) }
        }
    }
}

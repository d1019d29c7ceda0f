/*
 * Gives code that hosts the web page access to its Activity.
 */
package com.didi.onehybrid.container

import android.app.Activity

/**
 * 承载网页的容器
 */
interface HybridableContainer {
    fun getActivity(): Activity
}

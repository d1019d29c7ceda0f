package com.lorretro.libdynamic.hummer.init

import com.lorretro.libdynamic.net.DynamicNet

/** Hummer 初始化参数：页面请求的网络代理 */
class HummerConfig(val hummerDelegate: DynamicNet.HummerHttpDelegate? = null)

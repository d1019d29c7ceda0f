package com.peltelin.driver.splash.api

/**
 * The popup's tracking urls (click, close, show), reported as [AdTrackHelper] sends them.
 */
object SplashRepository {

    fun report(tracks: ArrayList<String>?) = AdTrackHelper.doSendReq(tracks)
}

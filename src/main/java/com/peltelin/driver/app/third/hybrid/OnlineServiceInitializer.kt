package com.peltelin.driver.app.third.hybrid

/**
 * The online-state service handed to hybrid pages.
 */
class OnlineServiceInitializer : HybridInitHelper.BizOnlineService

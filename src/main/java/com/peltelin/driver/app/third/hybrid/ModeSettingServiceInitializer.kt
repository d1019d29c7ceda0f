package com.peltelin.driver.app.third.hybrid

/**
 * The mode-setting service handed to hybrid pages.
 */
class ModeSettingServiceInitializer : HybridInitHelper.BizModeSettingService

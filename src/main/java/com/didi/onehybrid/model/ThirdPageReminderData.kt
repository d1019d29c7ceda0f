package com.didi.onehybrid.model

/**
 * 打开第三方页面时的提醒文案
 */
class ThirdPageReminderData

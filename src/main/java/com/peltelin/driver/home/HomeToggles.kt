package com.peltelin.driver.home

/** Names of the remote toggles the home page reads. */
object HomeToggles {
    const val HHDRIVER_UPDATE_REWARD_WEB_SIZE = "hhdriver_update_reward_web_size"
    const val HHDRIVER_REWARD_WEB_FORCE_RELOAD = "hhdriver_reward_web_force_reload"
}

package com.didi.sdk.business.api

/**
 * Whether the listen mode (which orders the driver hears) is offered: remote toggle `hh_driver_listen_mode`.
 */
class ListenModeConfig private constructor() {

    fun isEnabled(): Boolean = ToggleManager.getInstance().getToggle(TOGGLE)?.allow() == true

    companion object {
        private const val TOGGLE = "hh_driver_listen_mode"
        private val INSTANCE = ListenModeConfig()

        @JvmStatic
        fun getInstance(): ListenModeConfig = INSTANCE
    }
}

/*
 * Holds constant strings: the names of two boards, each paired with three parameter keys for
 * title, subtitle and tts text.
 */
package com.didi.sdk.business.core.broadorder.view.util

class BroadOrderViewApollos {
    companion object {
        const val HHDRIVER_STRIVED_BOARD_PARAM_TITLE = "title"
        const val HHDRIVER_STRIVED_BOARD_PARAM_SUBTITLE = "subtitle"
        const val HHDRIVER_STRIVED_BOARD = "hhdriver_strived_card_text"
        const val HHDRIVER_STRIVED_BOARD_PARAM_TTS = "tts"
        /**
         * These parameter keys have the same values as the strived board's keys, so both boards
         * read the same field names.
         */
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TITLE = "title"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_SUBTITLE = "subtitle"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD = "hhdriver_passenger_cancel_card_text"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TTS = "tts"
    }
}

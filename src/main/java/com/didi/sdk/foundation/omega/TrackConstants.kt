package com.didi.sdk.foundation.omega

class TrackConstants {
    companion object {
        /**
         *  Tracking key for the company id of the app.
         */
        const val KEY_COMPANY_ID = "company_id"

        /**
         * Tracking key under which the real app package name is reported.
         */
        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"
    }
}

/*
 * Error codes for a failed mode request, plus a lookup that turns a code into a Chinese message;
 * the annotation is kept only in source and marks Int parameters, fields and functions.
 */
package com.didi.sdk.business.core.modesettings.api.model

/**
 * 模式请求异常信息
 */
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ModeRefreshError {

    companion object {
        /**
         * 未获取到定位信息
         */
        const val NO_LOCATION = 1

        /**
         * http请求异常
         */
        const val HTTP_ERROR = 2

        /**
         * 业务接口异常
         */
        const val BIZ_ERROR = 3

        /**
         * Codes 1 to 3 map to their own messages; any other value, including 0 or a negative
         * number, gets the generic other-error text.
         */
        fun convertToMsg(errno: Int): String {
            return when (errno) {
                NO_LOCATION -> {
                    "未获取到定位信息"
                }

                HTTP_ERROR -> {
                    "网络请求异常"
                }

                BIZ_ERROR -> {
                    "业务接口异常"
                }

                else -> {
                    "其他异常"
                }
            }
        }
    }
}

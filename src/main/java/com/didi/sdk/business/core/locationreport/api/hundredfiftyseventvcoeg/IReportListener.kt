/*
 * Callback interface with one parameterless notification, onReport.
 */
package com.didi.sdk.business.core.locationreport.api.hundredfiftyseventvcoeg

interface IReportListener {

    fun onReport()
}

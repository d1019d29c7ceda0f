/* Stand-in for the key-report SDK's extra report parameters handed over by the business. */
package com.didi.sdk.keyreport;

public class ReportExtraParam {
}

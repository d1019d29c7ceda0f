/* Stand-in for the key-report SDK's entry (road-event report and verification pages): no report page or report
   server here, so nothing is shown or sent; a report only keeps the route it was opened for, running until dismissed,
   and the entry keeps the report's parameters (order, trip) it was made with. */
package com.didi.sdk.keyreport;

import android.app.Activity;
import android.view.View;

import com.didi.sdk.keyreport.mission.MissionButtonClickListener;
import com.didi.sdk.keyreport.reportparameter.input.FixInfo;
import com.didi.sdk.keyreport.reportparameter.input.PopupParameter;
import com.didi.sdk.keyreport.reportparameter.input.ReportParameter;
import com.didi.sdk.keyreport.unity.VerificationEventParam;

public class ReportEntry {
    private final FixInfo fixInfo;
    private final ReportParameter parameter;
    private String routeId;

    public ReportEntry(Activity activity, FixInfo fixInfo, ReportParameter parameter) {
        this.fixInfo = fixInfo;
        this.parameter = parameter;
    }

    public FixInfo getFixInfo() {
        return fixInfo;
    }

    public ReportParameter getReportParameter() {
        return parameter;
    }

    public void report(String sessionId, String routeId) {
        this.routeId = routeId;
    }


    public void setVerificationEventParam(VerificationEventParam param) {
    }

    public void showVerification(MissionButtonClickListener listener) {
    }

    public void showPopup(View parent, PopupParameter params, boolean buttonOnly, boolean closeOnBg) {
    }

    public void dismiss(int reason) {
        routeId = null;
    }

    public boolean isActive() {
        return false;
    }

    public boolean isShowing() {
        return false;
    }

    public boolean isRunning() {
        return routeId != null;
    }

    public void refresh() {
    }

    public void setNightMode(boolean nightMode) {
    }

    public void destroy(Activity activity) {
        routeId = null;
    }
}

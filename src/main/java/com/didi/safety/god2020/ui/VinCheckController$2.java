/*
 * Handles the outcome of a VIN rule-check request made by VinCheckController, logs it through
 * ApiTracker and then drives the controller's screen. On success it closes the loading dialog and
 * either puts an exit listener on the button or tells the controller the check passed. On failure
 * it records a failure category, reads title and body from the inherited result, themes the two
 * result buttons, and picks one of three in-page layouts, a rule dialog or a toast, based on the
 * error code. All state comes in through the constructor from the controller's call site, and the
 * params map is filled in and sent on each callback.
 */
package com.didi.safety.god2020.ui;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.didi.safety.god.R;
import com.didi.safety.god.http.ApiTracker;
import com.didi.safety.god.http.ResponseCallback;
import com.didi.safety.god.http.SafetyResponse2;
import com.didi.safety.god.http.X1RuleCheckResp2;
import com.didi.safety.god.manager.SafetyGodManager;
import com.didi.safety.god.util.DebugLog;
import com.didi.sdk.util.ToastHelper;
import com.didi.sdk.view.dialog.LoadingDialog;

import java.util.Map;

public class VinCheckController$2
    extends RuleCheckResultCallback {
  final VinCheckController outer;
  /**
   * Tracking payload from the caller; each callback writes its apiCode, code and errMsg keys into
   * it before passing it to ApiTracker.track.
   */
  final Map params;
  final LoadingDialog dialog;
  /**
   * Chooses the success path: true keeps the user on the page with an exit listener on button,
   * false hands control to outer.onCheckPassed.
   */
  final boolean flag;
  final Button button;
  final View rootView;
  final TextView titleView;

  public VinCheckController$2(VinCheckController outer, Map params, LoadingDialog dialog, boolean flag, Button button, View rootView, TextView titleView) {
    // The base callback is built with the controller's page rather than the controller itself.
    super(outer.page);
    this.outer = outer;
    this.params = params;
    this.dialog = dialog;
    this.flag = flag;
    this.button = button;
    this.rootView = rootView;
    this.titleView = titleView;
  }
  
  @Override
  public void onSuccess(X1RuleCheckResp2 paramX1RuleCheckResp2)
  {
    // Every success is tracked the same way, as code 1 with apiCode 100000.
    params.put("apiCode", Integer.valueOf(100000));
    params.put("code", Integer.valueOf(1));
    ApiTracker.track(params);
    dialog.dismiss();
    if (flag) {
      button.setOnClickListener(new ExitClickListener(this));
    } else {
      outer.onCheckPassed();
    }
  }
  
  @Override
  public void onFailed(int errorCode, String errorMsg)
  {
    DebugLog.log("x1RuleCheck onFailed, code===" + errorCode + ", msg=" + errorMsg);
    // Network errors record code 3 and set no apiCode, so any apiCode already in the map is kept;
    // other errors record the server code with code 2.
    if (isNetworkError(errorCode)) {
      params.put("code", Integer.valueOf(3));
    } else {
      params.put("apiCode", Integer.valueOf(errorCode));
      params.put("code", Integer.valueOf(2));
    }
    params.put("errMsg", errorMsg);
    ApiTracker.track(params);
    dialog.dismiss();
    // Title and body default to empty strings when the inherited result is null, so the later
    // setText and Html.fromHtml calls still get non-null text.
    String title = "";
    String body;
    if (result != null)
    {
      title = ((X1RuleCheckResp2)result).title;
      body = ((X1RuleCheckResp2)result).body;
    }
    else
    {
      body = "";
    }
    DebugLog.log("x1RuleCheck, title===" + title + ", body=" + body);
    // Both buttons live inside the not-completed container, which this callback only makes visible
    // for codes 100009, 100010 and 100011.
    ViewGroup container = (ViewGroup) rootView.findViewById(R.id.result_not_completed_container);
    Button skipBtn = (Button) container.findViewById(R.id.skip_btn);
    // Theme type 1 uses the "kf" styling, theme type 4 the "hh" styling
    if (SafetyGodManager.getInstance().getConfig().themeType == 1) {
      // setBackground needs API 16, so on older releases neither the color nor the background
      // changes; themes other than 1 and 4 keep the layout defaults.
      if (Build.VERSION.SDK_INT >= 16) {
        skipBtn.setTextColor(outer.context.getResources().getColor(R.color.safety_god_theme_color_kf));
        skipBtn.setBackground(outer.context.getResources().getDrawable(R.drawable.safety_god_redetect_btn_bg_kf));
      }
    } else if ((SafetyGodManager.getInstance().getConfig().themeType == 4) && (Build.VERSION.SDK_INT >= 16)) {
      skipBtn.setTextColor(outer.context.getResources().getColor(R.color.safety_god_theme_color_hh));
      skipBtn.setBackground(outer.context.getResources().getDrawable(R.drawable.safety_god_redetect_btn_bg_hh));
    }
    Button recaptureBtn = (Button) container.findViewById(R.id.recapture_btn);
    if (SafetyGodManager.getInstance().getConfig().themeType == 1) {
      if (Build.VERSION.SDK_INT >= 16) {
        recaptureBtn.setBackground(outer.context.getResources().getDrawable(R.drawable.safety_god_start_detection_btn_bg_kf));
      }
    } else if ((SafetyGodManager.getInstance().getConfig().themeType == 4) && (Build.VERSION.SDK_INT >= 16)) {
      recaptureBtn.setBackground(outer.context.getResources().getDrawable(R.drawable.safety_god_start_detection_btn_bg_hh));
    }
    TextView resultNotCompletedTv = (TextView) container.findViewById(R.id.result_not_completed_tv);
    // Codes 100009 to 100011 share one layout: the normal result container is hidden (8 is GONE),
    // the VIN error label and not-completed container are shown (0 is VISIBLE), the body is
    // rendered as HTML, and only the button texts and listeners differ.
    if (errorCode == 100009)
    {
      titleView.setText(title);
      resultNotCompletedTv.setText(Html.fromHtml(body));
      skipBtn.setText("换车绑定");
      skipBtn.setOnClickListener(new ChangeCarDialogClickListener(this));
      recaptureBtn.setText(R.string.safety_god_redetect_btn_text);
      recaptureBtn.setOnClickListener(new DialogStep6ClickListener(this));
      rootView.findViewById(R.id.result_normal_container).setVisibility(8);
      rootView.findViewById(R.id.tv_vin_error).setVisibility(0);
      container.setVisibility(0);
    }
    else if (errorCode == 100010)
    {
      titleView.setText(title);
      resultNotCompletedTv.setText(Html.fromHtml(body));
      skipBtn.setText(R.string.safety_god_redetect_btn_text);
      skipBtn.setOnClickListener(new DialogStep7ClickListener(this));
      recaptureBtn.setText("继续提交");
      recaptureBtn.setOnClickListener(new DialogAppealClickListener(this));
      rootView.findViewById(R.id.result_normal_container).setVisibility(8);
      rootView.findViewById(R.id.tv_vin_error).setVisibility(0);
      container.setVisibility(0);
    }
    else if (errorCode == 100011)
    {
      titleView.setText(title);
      resultNotCompletedTv.setText(Html.fromHtml(body));
      skipBtn.setText(R.string.safety_god_redetect_btn_text);
      skipBtn.setOnClickListener(new DialogStep8ClickListener(this));
      recaptureBtn.setText("租车/购车加盟");
      recaptureBtn.setOnClickListener(new DialogRentCarClickListener(this));
      rootView.findViewById(R.id.result_normal_container).setVisibility(8);
      rootView.findViewById(R.id.tv_vin_error).setVisibility(0);
      container.setVisibility(0);
    }
    else if (errorCode == 100008)
    {
      // Code 100008 leaves the page as it is and shows the title and body in a dialog owned by the
      // controller.
      outer.showRuleDialog(title, body);
    }
    else
    {
      // Any other code only shows the server message as a toast, so the layout stays as it was.
      ToastHelper.show(outer.context, errorMsg);
    }
  }
}

package com.peltelin.driver.order_serving.tripend.view;

import android.app.Activity;

/**
 * 行程结束页，参数 params_scene / params_oid
 */
public class TripEndActivity extends Activity {
}

/*
 * Opens the QR scan screen from a fragment, so the scan result returns to that fragment's
 * onActivityResult under REQUEST_CODE_SCAN_QR.
 */
package com.didi.sdk.foundation.qrscan.zxing.h5

import android.content.Intent
import androidx.fragment.app.Fragment
import com.didi.sdk.foundation.qrscan.CaptureActivity
import com.didi.sdk.foundation.qrscan.R

object QrCodeHelper {

    const val REQUEST_CODE_SCAN_QR = 130
    const val REQ_TAKE_QRCODE = 131

    @JvmStatic
    fun startNormalQrActivity(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // Nothing starts when the fragment is null or has no activity, because both the intent and
        // the prompt string need that activity.
        fragment.activity?.let {
            val intent = Intent()
            intent.setClass(it, CaptureActivity::class.java)
            intent.putExtra("scan_type", 1)
            intent.putExtra("scan_msg", it.getString(R.string.driver_sdk_scan_qr_code))
            fragment.startActivityForResult(intent, REQUEST_CODE_SCAN_QR)
        }
    }

}

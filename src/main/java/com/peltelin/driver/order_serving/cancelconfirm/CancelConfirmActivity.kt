/*
 * Screen that hosts CancelConfirmFragment for one order. actionStart puts the order id and
 * reassign info into the intent extras. onCreate hands those extras unchanged to the fragment as
 * its arguments, so the fragment reads the same "params_oid" and "params_data" keys.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse

import java.io.Serializable

class CancelConfirmActivity : BaseRawActivity() {

    companion object {
        @JvmStatic
        fun actionStart(context: Context?, orderId: String, mvpInfo: PreCancelInfoResponse.CancelInfo.ReassignInfo) {
            // A null context falls back to the current top activity.
            val ctx = context ?: BaseRawActivity.getTopActivity()
            val intent = Intent(ctx, CancelConfirmActivity::class.java).apply {
                putExtra("params_oid", orderId)
                // The cast throws ClassCastException unless ReassignInfo implements Serializable.
                putExtra("params_data", mvpInfo as Serializable)
            }
            if (ctx !is Activity) {
                // Starting from a non-Activity context needs a new task, or Android refuses the
                // start.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarConfig = BaseRawActivity.TitleBarConfig.Builder().setShowTitleBar(false).build()
        navigationTask = false
        hideStatusBar = false
        setContentView(R.layout.hh_main_activity_order_cancel_confirm)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(this,
                R.id.activity_order_cancel_confirm,
                CancelConfirmFragment().apply { setArguments(getIntent().extras) })
        }
        // Recorded as top activity after setup, which lets a later actionStart with a null context
        // resolve to this screen.
        ActivityStackManager.getInstance().topActivity = this
    }

    override fun onBackPressed() {
        finish()
    }

    override fun isServing(): Boolean {
        return true
    }

    fun addFragment(activity: FragmentActivity, resourceId: Int, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().let {
            // Tagging by simple class name allows lookup with
            // findFragmentByTag("CancelConfirmFragment").
            it.add(resourceId, fragment, fragment.javaClass.simpleName)
            it.commit()
        }
    }
}

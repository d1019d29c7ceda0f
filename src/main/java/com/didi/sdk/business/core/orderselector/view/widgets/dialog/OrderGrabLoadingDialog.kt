/*
 * Shows a bottom loading dialog that the user cannot cancel, stepping through tip texts and
 * animations chosen by an order dispatch type. show stores the type in the arguments, and
 * onViewCreated reads it back to load the matching GrabDialogRes list. Each step sets the text and
 * animation, then posts playAnimTask after that step's duration to advance to the next step.
 * onDestroyView removes the pending task, so the chain stops with the view.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes
import com.didi.sdk.business.core.orderselector.constants.GrabDialogResHelper
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ThreadUtils as HandlerUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.LottieSupportNetImageView

class OrderGrabLoadingDialog : DialogFragment() {
    companion object {
        const val KEY_ORDER_DISPATCH_TYPE = "key_order_dispatch_type"
        /**
         * The type goes into the arguments before the dialog is handed over, so onViewCreated can
         * read it.
         */
        fun show(fragmentManager: FragmentManager, orderDispatchType: Int): OrderGrabLoadingDialog {
            val dialog = OrderGrabLoadingDialog()
            dialog.arguments = bundleOf(KEY_ORDER_DISPATCH_TYPE to orderDispatchType)
            DialogManager.getInstance().showDialog(fragmentManager, dialog, 0)
            return dialog
        }
    }

    private val animRes = ArrayList<GrabDialogRes>()
    private var animView: LottieSupportNetImageView? = null
    private var tipsView: KfTextView? = null
    /**
     * Index of the step on screen; it reaches animRes.size after the last step, which ends the
     * chain.
     */
    private var animIndex: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.KfDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.hh_orderselector_dialog_grab_order_loading)
        // Neither outside touches nor the back key close the dialog, so only dismiss removes it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = window.attributes.apply {
                this.gravity = Gravity.BOTTOM
                this.width = WindowManager.LayoutParams.MATCH_PARENT
                this.windowAnimations = R.style.HHBottomDialogAnimStyle
            }
        }
        return dialog
    }
    //解决 Can not perform this action after onSaveInstanceState
    override fun dismiss() {
        // If the fragment is not attached or is hidden, it returns quietly, and any failure from
        // the state-loss dismissal is ignored.
        if (!isAdded || isHidden) {
            return
        }
        try {
            super.dismissAllowingStateLoss()
        } catch (t: Throwable) {

        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setCancelable(false)

        val view = inflater.inflate(R.layout.hh_orderselector_dialog_grab_order_loading,container,false)
        animView = view.findViewById(R.id.animView)
        tipsView = view.findViewById(R.id.loading_text)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to type 0.
        val orderDispatchType = arguments?.getInt(KEY_ORDER_DISPATCH_TYPE, 0) ?: 0
        val list = GrabDialogResHelper.getResList(orderDispatchType)
        animRes.clear()
        animRes.addAll(list)
        // Resetting the index makes a recreated view restart from the first step.
        animIndex = 0
        playAnim()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Without this, the posted task would keep updating views after they are destroyed.
        HandlerUtils.removeCallbacks(playAnimTask)
        super.onDestroyView()
    }

    private val playAnimTask = object: Runnable {
        override fun run() {
            animIndex++
            playAnim()
        }
    }

    private fun playAnim() {
        // With three entries, steps 0, 1 and 2 play; after step 2's duration animIndex becomes 3,
        // so nothing more is posted and the last text and animation stay.
        if (animIndex < animRes.size) {
            val res = animRes[animIndex]
            performPlayAnim(res)
        }
    }

    private fun performPlayAnim(res: GrabDialogRes) {
        tipsView?.text = StringUtils.getString(res.text)
        animView?.setAnimUrl(res.animUrl)
        // Posting the same Runnable again after each step is what chains the steps together.
        HandlerUtils.postDelayed(playAnimTask, res. duration)
    }
}

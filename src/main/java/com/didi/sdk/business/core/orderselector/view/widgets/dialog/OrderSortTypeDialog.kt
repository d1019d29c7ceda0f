/*
 * Shows a single-column picker dialog for choosing an order sort type, built on FreePicker. The
 * constructor builds the title header, the cancel/confirm footer and the style, and the companion
 * show() loads the data before displaying the dialog. A selection requested while the dialog is
 * not visible is kept pending and applied once the view is created. The index the dialog opened
 * with is remembered so that cancelling can bring it back, and a confirmed choice reaches the
 * listener through onSelectConfirm.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.business.view.tools.ViewStyleUtils
import com.didi.sdk.foundation.tools.CommonUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.view.picker.FreePicker

class OrderSortTypeDialog(
    private var selectedListener: OnSelectedListener? = null
) : FreePicker<OrderSelectorSortType>(), View.OnClickListener {

    companion object {
        /**
         * Data is set before show() so the picker column already exists when the view is created.
         */
        fun show(
            fragmentManager: FragmentManager,
            data: List<OrderSelectorSortType>,
            selectedListener: OnSelectedListener
        ): OrderSortTypeDialog {
            val dialog = OrderSortTypeDialog(selectedListener)
            dialog.refreshData(data)
            dialog.show(fragmentManager, "orderRankDialog")
            return dialog
        }
    }

    interface OnSelectedListener {
        fun onSortTypeSelected(item: OrderSelectorSortType, index: Int): Any?
    }

    private val mCancelBtn: KfTextView
    private val mConfirmBtn: KfTextView
    /**
     * Index shown when the view was created, which the cancel button restores.
     */
    private var mInitSelectIndex: Int? = null
    /**
     * Pending index, read in onViewCreated the next time the view is created.
     */
    private var mTempSelectIndex: Int? = null

    init {
        val headerView = CommonUtils.inflate(R.layout.hh_orderselector_layout_order_sort_type_dialog_header, null, false)
        val titleView = headerView.findViewById<KfTextView>(R.id.titleView)
        titleView.text = CommonUtils.getString(R.string.hh_orderselector_pls_select_order_rank_type)
        headerView.let { setHeaderView(it) }

        val bottomView = CommonUtils.inflate(R.layout.hh_orderselector_layout_reserve_picker_dialog_bottom, null, false)
        mCancelBtn = bottomView.findViewById(R.id.cancelBtn)
        mCancelBtn.setOnClickListener(this)
        // The footer's buttons are wired in init, so each instance handles its own clicks through
        // onClick.
        ViewStyleUtils.setButtonBg(mCancelBtn, R.drawable.hh_shape_bg_btn_normal, false, 3)

        mConfirmBtn = bottomView.findViewById(R.id.confirmBtn)
        mConfirmBtn.text = mConfirmBtn.getResources()?.getString(R.string.confirm)
        mConfirmBtn.setOnClickListener(this)
        ViewStyleUtils.setButtonBg(mConfirmBtn, R.drawable.hh_shape_bg_btn_highlight, false, 3)

        bottomView.let { setBottomView(it) }
        isCancelable = true

        val style = Style().apply {
            this.backgroundRes = R.drawable.hh_bg_intercept_dialog
            dividerColor = Color.TRANSPARENT
            dividerHeight = CommonUtils.getDimenPixels(R.dimen._17_5_dp)
        }
        setStyle(style)
    }

    /**
     * The picker container's height is set before super.initView, so the base setup runs with the
     * final height.
     */
    override fun initView() {
        (rootView.findViewById<View>(R.id.time_picker) as? ViewGroup)?.let {
            it.layoutParams = it.layoutParams.apply {
                height = CommonUtils.getDimenPixels(R.dimen._167_5_dp)
            }
        }
        super.initView()
    }

    fun setSelectListener(selectedListener: OnSelectedListener? = null) {
        this.selectedListener = selectedListener
    }

    fun refreshData(data: List<OrderSelectorSortType>) {
        val dataInject = SortTypeDataInject(data)
        setPickerData(arrayOf(dataInject))
    }

    /**
     * While the dialog is hidden or being removed, the index is only stored for onViewCreated;
     * otherwise every picker column moves to it right away.
     */
    fun setSelection(selectIndex: Int) {
        if (!isVisible || isRemoving) {
            mTempSelectIndex = selectIndex
            return
        }
        pickers?.forEach { it.setSelection(selectIndex) }
    }

    internal fun setPendingIndex(index: Int?) {
        mTempSelectIndex = index
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // A pending index wins over the picker's current one; it is applied through a task posted
        // to the view's queue, so it runs after the current pass.
        val tempSelectIndex = mTempSelectIndex
        if (tempSelectIndex != null) {
            mInitSelectIndex = tempSelectIndex
            view.post(OrderSortTypeDialogTask(tempSelectIndex, this, view))
        } else {
            // Without a pending index, the first column's current selection becomes the index to
            // restore on cancel.
            mInitSelectIndex = selectedIndices[0]
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmBtn -> {
                // The dialog is dismissed before the selection is confirmed.
                dismiss()
                confirmSelection()
            }
            R.id.cancelBtn -> {
                // Cancelling restores the selection the dialog was opened with
                mTempSelectIndex = mInitSelectIndex
                dismiss()
            }
            else -> {}
        }
    }

    /**
     * Both arguments must be non-null, and only element 0 is read, because refreshData supplies a
     * single column.
     */
    override fun onSelectConfirm(columnData: MutableList<OrderSelectorSortType>?, columnIndex: IntArray?) {
        selectedListener?.onSortTypeSelected(columnData!![0], columnIndex!![0])
    }

    override fun dismiss() {
        // Skips dismissing when the fragment is not attached or is already hidden.
        if (!isAdded || this.isHidden) {
            return
        }
        try {
            super.dismiss()
        } catch (throwable: Throwable) {
            // ignored
        }
    }
}

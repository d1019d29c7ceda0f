/* Stand-in for the FreePicker picker widget library: a bottom dialog of header, one NumberPicker column per
 * data inject (items shown by toString) and bottom view; confirmSelection hands the picked items to onSelectConfirm. */
package com.didi.sdk.view.picker

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.R

open class FreePicker<T> : DialogFragment() {

    class Style {
        var backgroundRes = 0
        var dividerColor = Color.LTGRAY
        var dividerHeight = 0
    }

    class Picker(context: android.content.Context) : NumberPicker(context) {
        fun setSelection(index: Int) {
            value = index
        }
    }

    private var headerView: View? = null
    private var bottomView: View? = null
    private var style = Style()
    private var pickerData: Array<out IPickerDataInject<T>> = emptyArray()
    private val columns = ArrayList<List<T>>()
    lateinit var rootView: View
    var pickers: MutableList<Picker>? = null

    val selectedIndices: IntArray
        get() = pickers?.map { it.value }?.toIntArray() ?: IntArray(0)

    fun setHeaderView(view: View) {
        headerView = view
    }

    fun setBottomView(view: View) {
        bottomView = view
    }

    fun setStyle(style: Style) {
        this.style = style
    }

    fun setPickerData(data: Array<out IPickerDataInject<T>>) {
        pickerData = data
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        if (style.backgroundRes != 0) root.setBackgroundResource(style.backgroundRes)
        headerView?.let { (it.parent as? ViewGroup)?.removeView(it); root.addView(it) }
        val pickerRow = LinearLayout(inflater.context)
        pickerRow.id = R.id.time_picker
        root.addView(pickerRow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        bottomView?.let { (it.parent as? ViewGroup)?.removeView(it); root.addView(it) }
        rootView = root
        initView()
        return root
    }

    /** Fills the picker row with one column per data inject. */
    open fun initView() {
        val row = rootView.findViewById<ViewGroup>(R.id.time_picker)
        row.removeAllViews()
        columns.clear()
        val list = ArrayList<Picker>()
        val picked = ArrayList<T>()
        for (inject in pickerData) {
            val items = inject.getData(ArrayList(picked))
            columns.add(items)
            val picker = Picker(row.context)
            if (items.isNotEmpty()) {
                picker.minValue = 0
                picker.maxValue = items.size - 1
                picker.displayedValues = items.map { it.toString() }.toTypedArray()
                picked.add(items[0])
            }
            if (android.os.Build.VERSION.SDK_INT >= 29) picker.selectionDividerHeight = style.dividerHeight
            row.addView(picker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            list.add(picker)
        }
        pickers = list
    }

    /** Hands the items picked in each column, and their indices, to [onSelectConfirm]. */
    fun confirmSelection() {
        val indices = selectedIndices
        val data = indices.mapIndexed { column, index -> columns[column][index] }.toMutableList()
        onSelectConfirm(data, indices)
    }

    open fun onSelectConfirm(columnData: MutableList<T>?, columnIndex: IntArray?) {
    }
}

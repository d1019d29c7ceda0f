/* Stand-in for the FreePicker picker widget library: gives the items of one picker column. */
package com.didi.sdk.view.picker

interface IPickerDataInject<T> {
    /** The items of this column, given the items picked in the columns before it. */
    fun getData(list: MutableList<T>?): List<T>
}

/*
 * Feeds a fixed list of sort types to the picker as one column, ignoring the list the picker
 * passes in.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.dialog

import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.view.picker.IPickerDataInject

class SortTypeDataInject(
    private val data: List<OrderSelectorSortType>
) : IPickerDataInject<OrderSelectorSortType> {
    override fun getData(list: MutableList<OrderSelectorSortType>?): List<OrderSelectorSortType> {
        return data
    }
}

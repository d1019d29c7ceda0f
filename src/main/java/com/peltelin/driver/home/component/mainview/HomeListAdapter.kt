package com.peltelin.driver.home.component.mainview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.home.component.mainview.viewholder.emptytips.HomeEmptyViewHolder

/**
 * The native home list: one item per [ItemData], its view holder picked by [ItemData.type].
 */
class HomeListAdapter : RecyclerView.Adapter<HomeListAdapter.AbsViewHolder>() {

    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(itemData: ItemData, position: Int)

        open fun bindPartial(payloads: MutableMap<String, Any?>) {
        }

        fun setItemVisible(visible: Boolean) {
            itemView.visibility = if (visible) View.VISIBLE else View.GONE
            itemView.layoutParams?.let {
                it.height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                itemView.layoutParams = it
            }
        }
    }

    class ItemData(val type: Int, val data: Any?)

    private val items = ArrayList<ItemData>()

    fun setItems(list: List<ItemData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            else -> HomeEmptyViewHolder.build(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: AbsViewHolder, position: Int, payloads: MutableList<Any>) {
        val partial = payloads.lastOrNull() as? MutableMap<String, Any?>
        if (partial == null) {
            onBindViewHolder(holder, position)
        } else {
            holder.bindPartial(partial)
        }
    }
}

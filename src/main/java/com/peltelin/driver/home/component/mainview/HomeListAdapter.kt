package com.peltelin.driver.home.component.mainview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.home.component.mainview.viewholder.emptytips.HomeEmptyViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.header.HomeHeaderViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeNormalMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomePicMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeServeNoticeMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeWeakMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.reward.HomeRewardListHeaderViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.reward.HomeRewardWebCardViewHolder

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

    fun addItem(index: Int, item: ItemData) {
        items.add(index, item)
        notifyItemInserted(index)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> HomeHeaderViewHolder.build(inflater, parent)
            3 -> HomeWeakMsgViewHolder.build(inflater, parent)
            5 -> HomeNormalMsgViewHolder(inflater.inflate(HomeNormalMsgViewHolder.LAYOUT_ID, parent, false))
            6 -> HomeServeNoticeMsgViewHolder.build(inflater, parent)
            7 -> HomeRewardListHeaderViewHolder.build(inflater, parent)
            10 -> HomeRewardWebCardViewHolder.build(inflater, parent)
            20 -> HomePicMsgViewHolder.build(inflater, parent)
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

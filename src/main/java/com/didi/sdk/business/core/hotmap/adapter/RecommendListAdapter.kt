/*
 * Adapter for the hot-map panel. It keeps its own copy of the rows, and each row's itemType
 * chooses one of four layouts and holders. Binding passes the whole row to the holder, which picks
 * the fields it needs. The recommendation card listener is handed to card holders when they are
 * created.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo

/** The hot-map panel list: the top card, the news broadcast, the nearby-hot recommendation title and cards, one row per item. */
class RecommendListAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    companion object {
        /**
         * These must match the itemType values HotMapActivity gives its rows.
         */
        const val TYPE_BROADCAST = 0
        const val TYPE_RECOMMEND_TITLE = 1
        const val TYPE_RECOMMEND_CARD = 2
        const val TYPE_TOP_CARD = 3
    }

    /**
     * Created from the first parent's context on the first onCreateViewHolder and reused
     * afterwards. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mInflater: LayoutInflater

    /**
     * Passed to card holders only when they are built, so it has to be set before the list creates
     * them. Holders built earlier keep the old value.
     */
    var listener: RecommendCardViewHolder.OnItemActionListener? = null

    private val items = ArrayList<KFPanelInfo.IMultiItemType>()

    /**
     * Copies the rows and redraws every position.
     */
    fun setItems(list: List<KFPanelInfo.IMultiItemType>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (!::mInflater.isInitialized) {
            mInflater = LayoutInflater.from(parent.context)
        }
        // TYPE_RECOMMEND_TITLE and any unknown type both fall to the else branch and get the title
        // holder.
        return when (viewType) {
            TYPE_BROADCAST -> BroadcastViewHolder(mInflater.inflate(R.layout.hh_hotmapv2_item_broadcast, parent, false))
            TYPE_RECOMMEND_CARD -> RecommendCardViewHolder(mInflater.inflate(R.layout.hh_hotmapv2_item_recommend_card, parent, false), listener)
            TYPE_TOP_CARD -> TopCardViewHolder(mInflater.inflate(R.layout.hh_hotmapv2_item_top_card, parent, false))
            else -> RecommendTitleViewHolder(mInflater.inflate(R.layout.hh_hotmapv2_item_recommend_title, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }
}

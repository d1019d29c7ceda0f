/*
 * Shows each evaluation tag as a centred TextView. While isEvaluated is 0 it keeps the tags the
 * driver picks, which the dialog reads back through getSelectedTags. A tap flips the tag in that
 * set, updates the view's selected state and tells the OnEvaluateListener. Once isEvaluated is
 * non-zero, every tag shows selected and taps do nothing.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateCallback
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateTag

/**
 * The evaluation tags. Before the evaluation is submitted ([isEvaluated] 0) a tap toggles a tag;
 * afterwards the chosen tags are only shown.
 */
class TagAdapter(private val context: Context, private val isEvaluated: Int) :
    RecyclerView.Adapter<TagAdapter.TagHolder>() {

    class TagHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private val tags = ArrayList<EvaluateTag>()
    /**
     * LinkedHashSet keeps picks in tap order without duplicates; EvaluateTag has no equals, so
     * membership is by instance.
     */
    private val selected = LinkedHashSet<EvaluateTag>()
    private var listener: EvaluateCallback.OnEvaluateListener? = null

    fun setData(data: List<EvaluateTag>) {
        tags.clear()
        tags.addAll(data)
        // Old picks are dropped together with the list they came from.
        selected.clear()
        notifyDataSetChanged()
    }

    fun setSelectListener(listener: EvaluateCallback.OnEvaluateListener?) {
        this.listener = listener
    }

    /**
     * Returns a copy, so callers cannot change the adapter's picks.
     */
    fun getSelectedTags(): List<EvaluateTag> = ArrayList(selected)

    override fun getItemCount(): Int = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        val tv = TextView(context)
        tv.gravity = Gravity.CENTER
        tv.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return TagHolder(tv)
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val tag = tags[position]
        holder.textView.text = tag.text
        holder.textView.isSelected = isEvaluated != 0 || selected.contains(tag)
        // Set again on every bind, so a recycled holder acts on the tag it now shows.
        holder.textView.setOnClickListener {
            if (isEvaluated != 0) {
                return@setOnClickListener
            }
            val checked = !selected.contains(tag)
            if (checked) selected.add(tag) else selected.remove(tag)
            holder.textView.isSelected = checked
            listener?.onTagSelected(tag, checked)
        }
    }
}

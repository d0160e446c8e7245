/*
 * Small working replacement for Groupie (com.xwray.groupie): a RecyclerView adapter over a list of
 * items whose layout is their view type, so rows are created, bound and recycled by layout.
 */
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem

open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal var binding: ViewBinding? = null
}

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {
    private val items = ArrayList<BindableItem<*>>()

    fun add(item: BindableItem<*>) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].getLayout()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GroupieViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) as VH

    override fun onBindViewHolder(holder: VH, position: Int) = items[position].bindTo(holder, position)
}

/* Small working replacement for Groupie's view-binding item (see ../GroupAdapter.kt). */
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.GroupieViewHolder

abstract class BindableItem<T : ViewBinding> {
    abstract fun getLayout(): Int

    abstract fun bind(viewBinding: T, position: Int)

    protected abstract fun initializeViewBinding(view: View): T

    /** A recycled row keeps the binding made for it, since its layout is the same. */
    @Suppress("UNCHECKED_CAST")
    internal fun bindTo(holder: GroupieViewHolder, position: Int) {
        val binding = holder.binding ?: initializeViewBinding(holder.itemView).also { holder.binding = it }
        bind(binding as T, position)
    }
}

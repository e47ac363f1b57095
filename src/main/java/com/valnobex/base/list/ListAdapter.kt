/*
 * Backs a RecyclerView with items that each supply their own view type and binding logic.
 * Subclasses map each view type to a layout resource and a holder factory, and the base class
 * inflates holders, binds rows and counts items from one shared backing list.
 */
package com.valnobex.base.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

abstract class ListAdapter<T : ListItem> : RecyclerView.Adapter<ViewHolder>() {

    companion object {
        private const val UNSUPPORTED_ITEM_ERROR_MSG = "unsupported item type"
    }

    /**
     * Only this class changes the list, and items exposes the same instance read-only, so reads
     * always see its current contents.
     */
    private val mutableItems = mutableListOf<T>()

    val items: List<T> = mutableItems

    /**
     * Returns null for view types the subclass does not handle, which makes onCreateViewHolder
     * throw.
     */
    abstract fun getItemResIdToCreateViewHolder(viewType: Int): Pair<Int, (View) -> ViewHolder>?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val (layoutResId, createViewHolderFunc) = getItemResIdToCreateViewHolderNotNull(viewType)
        val view = layoutInflater.inflate(
            layoutResId,
            parent,
            false
        )
        return createViewHolderFunc.invoke(view)
    }

    private fun getItemResIdToCreateViewHolderNotNull(viewType: Int) =
        getItemResIdToCreateViewHolder(viewType)
            ?: throw IllegalStateException(UNSUPPORTED_ITEM_ERROR_MSG)

    override fun getItemCount(): Int = items.size

    /**
     * The value returned here is the viewType later passed to onCreateViewHolder, so every item's
     * type must be one the subclass maps.
     */
    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        items[position].bindToViewHolder(viewHolder)
    }

    open fun addItems(input: List<T>) {
        mutableItems.addAll(input)
        // Redraws the whole list, not only the appended range.
        notifyDataSetChanged()
    }

    open fun clearItems() {
        mutableItems.clear()
        notifyDataSetChanged()
    }
}

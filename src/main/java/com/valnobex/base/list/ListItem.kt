/*
 * Contract for list rows: each row reports its view type and binds itself.
 */
package com.valnobex.base.list

import androidx.recyclerview.widget.RecyclerView.ViewHolder

interface ListItem {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    fun bindToViewHolder(viewHolder: ViewHolder)

    fun getViewType(): Int
}

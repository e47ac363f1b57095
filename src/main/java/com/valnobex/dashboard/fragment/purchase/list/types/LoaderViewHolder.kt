/*
 * Binds the loader row by passing its icon to LoaderUtil.start each time the row is bound.
 */
package com.valnobex.dashboard.fragment.purchase.list.types

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valnobex.R
import com.valnobex.base.loader.LoaderUtil

class LoaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private val loader = itemView.findViewById<ImageView>(R.id.loader_icon)

    fun bind() {
        LoaderUtil.start(loader)
    }
}

package com.valnobex.dashboard.fragment.purchase.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore while scrolling down once the last visible item is within threshold items of
 * the end of the list.
 */
class PaginationListener(
    private val layoutManager: LinearLayoutManager,
    private val threshold: Int,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0) return
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // With threshold 5 and 20 items, showing position 15 triggers a load. It fires on every
        // such scroll event, so onLoadMore must ignore repeats.
        if (lastVisibleItemPosition + threshold >= layoutManager.itemCount) {
            onLoadMore()
        }
    }
}

/*
 * Binds each holder by comparing its entry with the selectedItem fixed at construction. That
 * comparison decides the colour of the label and icon and whether a tap does anything, so showing
 * a different selection takes a new adapter.
 */
package com.valnobex.base.view.bottombar

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valnobex.R
import com.valnobex.databinding.ItemBottomBarBinding

/**
 * The five bottom bar entries in BottomBarItem order. Tapping another entry navigates by its
 * global action and reports the item; the selected entry is highlighted and does nothing.
 */
class BottomBarItemsAdapter(
    private val selectedItem: BottomBarItem,
    private val onItemClicked: (BottomBarItem) -> Unit
) : RecyclerView.Adapter<BottomBarItemsAdapter.ViewHolder>() {

    /**
     * This order sets the positions on the bar and also getItemCount, which is always five.
     */
    private val items = listOf(
        BottomBarItem.Wallet,
        BottomBarItem.Purchase,
        BottomBarItem.Explore,
        BottomBarItem.Offers,
        BottomBarItem.Bills,
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBottomBarBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemBottomBarBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BottomBarItem) {
            val isSelected = item == selectedItem
            val context = binding.root.context
            // One colour serves both the label and the tint of a plain icon, so the two always
            // change together.
            val color = ContextCompat.getColor(
                context,
                if (isSelected) R.color.valnoBexGreen else R.color.valnoBexDarkGrey
            )
            binding.itemNameTextView.setText(item.labelRes)
            binding.itemNameTextView.setTextColor(color)
            if (item is BottomBarItem.Explore) {
                // Explore's icons carry their own colours.
                binding.icon.setImageResource(if (isSelected) item.selectedIconRes else item.iconRes)
                // Holders are reused, so this clears any tint the holder got while bound to
                // another entry; without it the Explore icon would be drawn in that colour.
                ImageViewCompat.setImageTintList(binding.icon, null)
            } else {
                binding.icon.setImageResource(item.iconRes)
                ImageViewCompat.setImageTintList(binding.icon, ColorStateList.valueOf(color))
            }
            // The listener is replaced on every bind and captures isSelected from that bind. It
            // navigates first, through the NavController found from the tapped view, and only then
            // calls the callback.
            binding.root.setOnClickListener { view ->
                if (!isSelected) {
                    view.findNavController().navigate(item.navAction)
                    onItemClicked(item)
                }
            }
        }
    }
}

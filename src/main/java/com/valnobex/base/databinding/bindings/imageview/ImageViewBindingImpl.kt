/*
 * Applies ImageView binding values, loading URLs through the injected Picasso instance and
 * ignoring null values so the view keeps what it already shows.
 */
package com.valnobex.base.databinding.bindings.imageview

import android.graphics.Bitmap
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.squareup.picasso.Picasso
import com.valnobex.R

class ImageViewBindingImpl(private val picasso: Picasso) : ImageViewBinding {

    override fun setImageTintResId(imageView: ImageView, intResId: Int?) {
        // A null id leaves the current tint alone, a positive id tints with that color, and zero
        // or a negative id clears the filter.
        intResId?.let {
            if (intResId > 0) {
                imageView.setColorFilter(ContextCompat.getColor(imageView.context, intResId))
            } else {
                imageView.setColorFilter(null)
            }
        }
    }

    override fun setImageFromUrl(imageView: ImageView, url: String?) {
        url?.let {
            // Blank URLs are skipped without clearing the image; while loading the blank
            // placeholder shows, and on failure the logo placeholder.
            if (it.isNotBlank()) {
                picasso
                    .load(it)
                    .placeholder(R.drawable.blank_placeholder)
                    .error(R.drawable.logo_placeholder)
                    .into(imageView)
            }
        }
    }

    override fun setBitmap(imageView: ImageView, bitmap: Bitmap?) {
        bitmap?.let {
            imageView.setImageBitmap(it)
        }
    }

    override fun setImageFromId(imageView: ImageView, resourceId: Int) {
        // Zero or negative ids are ignored, leaving the current drawable in place.
        if (resourceId > 0) {
            imageView.setImageResource(resourceId)
        }
    }
}

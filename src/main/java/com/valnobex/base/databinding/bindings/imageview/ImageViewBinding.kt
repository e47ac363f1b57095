/*
 * Declares the data-binding adapters that let layouts set an ImageView's tint and its image
 * source, whether a URL, a Bitmap or a drawable resource, with an implementing class supplying the
 * behavior.
 */
package com.valnobex.base.databinding.bindings.imageview

import android.graphics.Bitmap
import android.widget.ImageView

import androidx.databinding.BindingAdapter

interface ImageViewBinding {

    @BindingAdapter("tintResId")
    fun setImageTintResId(imageView: ImageView, intResId: Int?): Unit

    @BindingAdapter("url")
    fun setImageFromUrl(imageView: ImageView, url: String?): Unit

    @BindingAdapter("bitmap")
    fun setBitmap(imageView: ImageView, bitmap: Bitmap?): Unit

    @BindingAdapter("resourceId")
    fun setImageFromId(imageView: ImageView, resourceId: Int): Unit
}

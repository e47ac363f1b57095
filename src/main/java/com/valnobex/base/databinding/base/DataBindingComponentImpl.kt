/*
 * Gives the data-binding framework the adapter objects declared by DataBindingComponent, so
 * generated bindings call adapters through this object instead of static methods. Each getter
 * builds a new adapter on every call, and none is cached here. Only the image adapter gets the
 * Picasso instance, and only the edit-text adapter gets the Context, both from the constructor.
 * The component takes effect only where it is handed to the binding framework, for example as the
 * default component.
 */
package com.valnobex.base.databinding.base

import android.content.Context
import androidx.databinding.DataBindingComponent
import com.squareup.picasso.Picasso
import com.valnobex.base.databinding.bindings.drawerlayout.DrawerLayoutBinding
import com.valnobex.base.databinding.bindings.drawerlayout.DrawerLayoutBindingImpl
import com.valnobex.base.databinding.bindings.edittext.EditTextBinding
import com.valnobex.base.databinding.bindings.edittext.EditTextBindingImpl
import com.valnobex.base.databinding.bindings.imageview.ImageViewBinding
import com.valnobex.base.databinding.bindings.imageview.ImageViewBindingImpl
import com.valnobex.base.databinding.bindings.ring.RingBinding
import com.valnobex.base.databinding.bindings.ring.RingBindingImpl
import com.valnobex.base.databinding.bindings.spinner.SpinnerBinding
import com.valnobex.base.databinding.bindings.spinner.SpinnerBindingImpl
import com.valnobex.base.databinding.bindings.textinputlayout.TextInputLayoutBinding
import com.valnobex.base.databinding.bindings.textinputlayout.TextInputLayoutBindingImpl
import com.valnobex.base.databinding.bindings.textview.TextViewBinding
import com.valnobex.base.databinding.bindings.textview.TextViewBindingImpl
import com.valnobex.base.databinding.bindings.validation.EditTextBaseValidationViewBinding
import com.valnobex.base.databinding.bindings.validation.EditTextBaseValidationViewBindingImpl
import com.valnobex.base.databinding.bindings.view.ViewBindingAdapters
import com.valnobex.base.databinding.bindings.view.ViewBindingAdaptersImpl
import com.valnobex.base.databinding.bindings.view.ViewGroupBinding
import com.valnobex.base.databinding.bindings.view.ViewGroupBindingImpl

/**
 * Both constructor values are held for as long as this component lives and are passed straight
 * into the adapters that need them.
 */
class DataBindingComponentImpl(private val picasso: Picasso, private val context: Context) : DataBindingComponent {
    /**
     * Since a getter called twice returns two distinct objects, state kept in one adapter instance
     * is not seen by another.
     */
    override fun getViewGroupBinding(): ViewGroupBinding = ViewGroupBindingImpl()
    /**
     * Picasso is passed by reference, so images load with whatever configuration the caller gave
     * that instance.
     */
    override fun getImageViewBinding(): ImageViewBinding = ImageViewBindingImpl(picasso)
    override fun getTextViewBinding(): TextViewBinding = TextViewBindingImpl()
    override fun getDrawerLayoutBinding(): DrawerLayoutBinding = DrawerLayoutBindingImpl()
    override fun getRingBinding(): RingBinding = RingBindingImpl()
    /**
     * This is the only adapter that receives the Context.
     */
    override fun getEditTextBinding(): EditTextBinding = EditTextBindingImpl(context)
    override fun getTextInputLayoutBinding(): TextInputLayoutBinding = TextInputLayoutBindingImpl()
    override fun getSpinnerBinding(): SpinnerBinding = SpinnerBindingImpl()
    override fun getEditTextBaseValidationViewBinding(): EditTextBaseValidationViewBinding = EditTextBaseValidationViewBindingImpl()
    override fun getViewBindingAdapters(): ViewBindingAdapters = ViewBindingAdaptersImpl()
}

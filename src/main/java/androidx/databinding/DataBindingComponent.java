/*
 * Declares the component that data binding code asks for the instances of the app's
 * binding-adapter classes. Each getter returns the holder for one family of adapters, such as
 * view, text, spinner, ring or validation bindings. An implementation of this interface supplies
 * those instances, which lets adapters written as instance methods be called on them.
 */
package androidx.databinding;

import com.valnobex.base.databinding.bindings.drawerlayout.DrawerLayoutBinding;
import com.valnobex.base.databinding.bindings.edittext.EditTextBinding;
import com.valnobex.base.databinding.bindings.imageview.ImageViewBinding;
import com.valnobex.base.databinding.bindings.ring.RingBinding;
import com.valnobex.base.databinding.bindings.spinner.SpinnerBinding;
import com.valnobex.base.databinding.bindings.textinputlayout.TextInputLayoutBinding;
import com.valnobex.base.databinding.bindings.textview.TextViewBinding;
import com.valnobex.base.databinding.bindings.validation.EditTextBaseValidationViewBinding;
import com.valnobex.base.databinding.bindings.view.ViewBindingAdapters;
import com.valnobex.base.databinding.bindings.view.ViewGroupBinding;

public interface DataBindingComponent {
    ViewBindingAdapters getViewBindingAdapters();

    ViewGroupBinding getViewGroupBinding();

    EditTextBinding getEditTextBinding();

    TextViewBinding getTextViewBinding();

    DrawerLayoutBinding getDrawerLayoutBinding();

    ImageViewBinding getImageViewBinding();

    TextInputLayoutBinding getTextInputLayoutBinding();

    SpinnerBinding getSpinnerBinding();

    EditTextBaseValidationViewBinding getEditTextBaseValidationViewBinding();

    RingBinding getRingBinding();
}

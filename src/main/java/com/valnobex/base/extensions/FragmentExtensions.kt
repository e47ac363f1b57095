/*
 * Fragment wrappers that pass toasts and dialogs to the attached context and do nothing when the
 * fragment is detached; they also wire an action bar's back action to the activity's back
 * dispatcher.
 */
package com.valnobex.base.extensions

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.valnobex.base.dialog.Dialog
import com.valnobex.base.view.actionbar.ActionBarView
import com.valnobex.data.base.dialog.DialogParams

fun Fragment.showToast(stringRes: Int, toastDuration: Int = Toast.LENGTH_SHORT) {
    context?.showToast(stringRes, toastDuration)
}

fun Fragment.showToast(content: String, toastDuration: Int = Toast.LENGTH_SHORT) {
    context?.showToast(content, toastDuration)
}

fun Fragment.showDialog(dialogParams: DialogParams) {
    context?.let { Dialog.show(it, dialogParams) }
}

fun Fragment.setDefaultActionBarBackAction(actionBar: ActionBarView?) {
    // The handler is set only when the back button is visible.
    if (actionBar?.isBackVisible == true) {
        actionBar.onBack = {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}

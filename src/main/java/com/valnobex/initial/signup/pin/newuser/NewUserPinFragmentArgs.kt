/*
 * Carries the single required PIN token navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the key "pinToken". Reading it back checks that the key exists and
 * holds a non-null value, and otherwise throws IllegalArgumentException, so any args object built
 * here always has a token.
 */
package com.valnobex.initial.signup.pin.newuser

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class NewUserPinFragmentArgs(
    val pinToken: String
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("pinToken", this.pinToken)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("pinToken", this.pinToken)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewUserPinFragmentArgs {
            bundle.setClassLoader(NewUserPinFragmentArgs::class.java.classLoader)
            val __pinToken : String?
            if (bundle.containsKey("pinToken")) {
                __pinToken = bundle.getString("pinToken")
                // A key that is present but holds null is rejected separately from a missing key,
                // so the two cases give different error messages.
                if (__pinToken == null) {
                    throw IllegalArgumentException("Argument \"pinToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pinToken\" is missing and does not have an android:defaultValue")
            }
            return NewUserPinFragmentArgs(__pinToken)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewUserPinFragmentArgs {
            val __pinToken : String?
            if (savedStateHandle.contains("pinToken")) {
                __pinToken = savedStateHandle["pinToken"]
                // This mirrors the bundle path: contains() is true even for an entry stored as
                // null, so that case needs its own check.
                if (__pinToken == null) {
                    throw IllegalArgumentException("Argument \"pinToken\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pinToken\" is missing and does not have an android:defaultValue")
            }
            return NewUserPinFragmentArgs(__pinToken)
        }
    }
}

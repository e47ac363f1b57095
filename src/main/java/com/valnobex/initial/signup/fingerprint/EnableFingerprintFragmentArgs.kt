/*
 * Carries one boolean, isFirstLogin, into this screen, stored under the key "isFirstLogin" in a
 * Bundle or SavedStateHandle. Both readers fall back to false when the key is absent.
 */
package com.valnobex.initial.signup.fingerprint

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EnableFingerprintFragmentArgs(
  val isFirstLogin: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFirstLogin", this.isFirstLogin)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFirstLogin", this.isFirstLogin)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EnableFingerprintFragmentArgs {
      // Sets this class's loader on the bundle before any values are read.
      bundle.setClassLoader(EnableFingerprintFragmentArgs::class.java.classLoader)
      val __isFirstLogin : Boolean
      // A missing key yields false, matching the constructor default.
      if (bundle.containsKey("isFirstLogin")) {
        __isFirstLogin = bundle.getBoolean("isFirstLogin")
      } else {
        __isFirstLogin = false
      }
      return EnableFingerprintFragmentArgs(__isFirstLogin)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnableFingerprintFragmentArgs {
      val __isFirstLogin : Boolean?
      if (savedStateHandle.contains("isFirstLogin")) {
        __isFirstLogin = savedStateHandle["isFirstLogin"]
        // A key that is present with a null value is rejected, whereas the Bundle path cannot
        // return null for a boolean.
        if (__isFirstLogin == null) {
          throw IllegalArgumentException("Argument \"isFirstLogin\" of type boolean does not support null values")
        }
      } else {
        __isFirstLogin = false
      }
      return EnableFingerprintFragmentArgs(__isFirstLogin)
    }
  }
}

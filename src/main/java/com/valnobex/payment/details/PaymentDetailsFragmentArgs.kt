/*
 * Holds the one required paymentId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the same "paymentId" key. Both readers throw instead of falling back to a
 * default.
 */
package com.valnobex.payment.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentDetailsFragmentArgs(
  val paymentId: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("paymentId", this.paymentId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("paymentId", this.paymentId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentDetailsFragmentArgs {
      // The class loader is set before any read, so the bundle unparcels with this class's loader.
      bundle.classLoader = PaymentDetailsFragmentArgs::class.java.classLoader
      val __paymentId : Long
      // getLong returns 0 for an absent key, so without this check a missing id would silently
      // become 0.
      if (bundle.containsKey("paymentId")) {
        __paymentId = bundle.getLong("paymentId")
      } else {
        throw IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue")
      }
      return PaymentDetailsFragmentArgs(__paymentId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentDetailsFragmentArgs {
      // Nullable because a SavedStateHandle can hold null under the key. Null is rejected below,
      // so only a real Long reaches the constructor.
      val __paymentId : Long?
      if (savedStateHandle.contains("paymentId")) {
        __paymentId = savedStateHandle["paymentId"]
        if (__paymentId == null) {
          throw IllegalArgumentException("Argument \"paymentId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue")
      }
      return PaymentDetailsFragmentArgs(__paymentId)
    }
  }
}

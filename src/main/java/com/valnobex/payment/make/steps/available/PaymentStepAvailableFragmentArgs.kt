/*
 * Carries one required BillPaymentInput between navigation destinations under the key
 * "billPaymentInput", converting it to and from a Bundle or a SavedStateHandle. Writing picks
 * Parcelable or Serializable storage by checking at runtime which interface BillPaymentInput
 * implements. Reading accepts either form and casts it back. Both readers throw
 * IllegalArgumentException when the key is missing or holds null, so a built instance always holds
 * a non-null input.
 */
package com.valnobex.payment.make.steps.available

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valnobex.payment.make.BillPaymentInput
import java.io.Serializable

data class PaymentStepAvailableFragmentArgs(
  val billPaymentInput: BillPaymentInput
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(BillPaymentInput::class.java)) {
      result.putParcelable("billPaymentInput", this.billPaymentInput as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BillPaymentInput::class.java)) {
      result.putSerializable("billPaymentInput", this.billPaymentInput as Serializable)
    } else {
      // Reached only if BillPaymentInput implements neither interface; the check runs on every
      // call rather than once at construction.
      throw UnsupportedOperationException(BillPaymentInput::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BillPaymentInput::class.java)) {
      // The same interface test as in toBundle decides the cast, so values written here read back
      // the same way through fromSavedStateHandle.
      result.set("billPaymentInput", this.billPaymentInput as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BillPaymentInput::class.java)) {
      result.set("billPaymentInput", this.billPaymentInput as Serializable)
    } else {
      throw UnsupportedOperationException(BillPaymentInput::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentStepAvailableFragmentArgs {
      // Setting the class loader before any read lets the bundle unparcel BillPaymentInput with
      // this app's classes.
      bundle.classLoader = PaymentStepAvailableFragmentArgs::class.java.classLoader
      val __billPaymentInput : BillPaymentInput?
      if (bundle.containsKey("billPaymentInput")) {
        if (Parcelable::class.java.isAssignableFrom(BillPaymentInput::class.java) ||
            Serializable::class.java.isAssignableFrom(BillPaymentInput::class.java)) {
          // The cast works whichever way the value was stored, since both forms are the same
          // BillPaymentInput object.
          __billPaymentInput = bundle.get("billPaymentInput") as BillPaymentInput?
        } else {
           throw UnsupportedOperationException(BillPaymentInput::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails here, while a missing key fails in the else
        // branch below, so the two cases give different messages.
        if (__billPaymentInput == null) {
          throw IllegalArgumentException("Argument \"billPaymentInput\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"billPaymentInput\" is missing and does not have an android:defaultValue")
      }
      return PaymentStepAvailableFragmentArgs(__billPaymentInput)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PaymentStepAvailableFragmentArgs {
      val __billPaymentInput : BillPaymentInput?
      if (savedStateHandle.contains("billPaymentInput")) {
        if (Parcelable::class.java.isAssignableFrom(BillPaymentInput::class.java) ||
            Serializable::class.java.isAssignableFrom(BillPaymentInput::class.java)) {
          // No class loader step is needed on this path; the typed get casts the stored value
          // directly.
          __billPaymentInput = savedStateHandle.get<BillPaymentInput?>("billPaymentInput")
        } else {
           throw UnsupportedOperationException(BillPaymentInput::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__billPaymentInput == null) {
          throw IllegalArgumentException("Argument \"billPaymentInput\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"billPaymentInput\" is missing and does not have an android:defaultValue")
      }
      return PaymentStepAvailableFragmentArgs(__billPaymentInput)
    }
  }
}

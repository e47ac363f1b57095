/*
 * Holds the one required argument of the payment destination, a BillPaymentInput, and moves it in
 * and out of a Bundle or a SavedStateHandle under key billPaymentInput. toBundle and
 * toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it back, so the
 * key string must match on both sides. Every path checks the class for Parcelable before
 * Serializable. Every path throws UnsupportedOperationException if BillPaymentInput implements
 * neither.
 */
package com.valnobex

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valnobex.payment.make.BillPaymentInput
import java.io.Serializable

public data class PaymentNavigationArgs(
  public val billPaymentInput: BillPaymentInput
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both goes through putParcelable. The
    // test depends only on the class, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(BillPaymentInput::class.java)) {
      result.putParcelable("billPaymentInput", this.billPaymentInput as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BillPaymentInput::class.java)) {
      result.putSerializable("billPaymentInput", this.billPaymentInput as Serializable)
    } else {
      // Reached only when BillPaymentInput implements neither interface. In that case every call
      // throws instead of returning a Bundle without the argument.
      throw UnsupportedOperationException(BillPaymentInput::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The value is stored under the same key that toBundle uses, so fromSavedStateHandle finds it
    // there.
    if (Parcelable::class.java.isAssignableFrom(BillPaymentInput::class.java)) {
      result.set("billPaymentInput", this.billPaymentInput as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BillPaymentInput::class.java)) {
      result.set("billPaymentInput", this.billPaymentInput as Serializable)
    } else {
      throw UnsupportedOperationException(BillPaymentInput::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentNavigationArgs {
      // The class loader is set before any read so that the stored BillPaymentInput can be
      // unparcelled with the classes that define it.
      bundle.classLoader = PaymentNavigationArgs::class.java.classLoader
      val __billPaymentInput : BillPaymentInput?
      if (bundle.containsKey("billPaymentInput")) {
        if (Parcelable::class.java.isAssignableFrom(BillPaymentInput::class.java) ||
            Serializable::class.java.isAssignableFrom(BillPaymentInput::class.java)) {
          // If the key holds a value of another type, this cast fails with ClassCastException.
          __billPaymentInput = bundle.get("billPaymentInput") as BillPaymentInput?
        } else {
          throw UnsupportedOperationException(BillPaymentInput::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key. Both
        // cases throw IllegalArgumentException, but with different messages.
        if (__billPaymentInput == null) {
          throw IllegalArgumentException("Argument \"billPaymentInput\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"billPaymentInput\" is missing and does not have an android:defaultValue")
      }
      return PaymentNavigationArgs(__billPaymentInput)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PaymentNavigationArgs {
      val __billPaymentInput : BillPaymentInput?
      if (savedStateHandle.contains("billPaymentInput")) {
        if (Parcelable::class.java.isAssignableFrom(BillPaymentInput::class.java) ||
            Serializable::class.java.isAssignableFrom(BillPaymentInput::class.java)) {
          // Unlike fromBundle, this path sets no class loader. The value is read through the
          // handle's typed get under the same key.
          __billPaymentInput = savedStateHandle["billPaymentInput"]
        } else {
          throw UnsupportedOperationException(BillPaymentInput::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__billPaymentInput == null) {
          throw IllegalArgumentException("Argument \"billPaymentInput\" is marked as non-null but was passed a null value")
        }
      } else {
        // Same rule as fromBundle: there is no default value, so the caller must have stored the
        // argument first.
        throw IllegalArgumentException("Required argument \"billPaymentInput\" is missing and does not have an android:defaultValue")
      }
      return PaymentNavigationArgs(__billPaymentInput)
    }
  }
}

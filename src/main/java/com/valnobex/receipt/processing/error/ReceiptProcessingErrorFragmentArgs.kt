/*
 * Carries the error kind shown by the error screen and moves it to and from a Bundle or
 * SavedStateHandle under the key processingErrorType. Writing and reading pick a storage form by
 * checking the type: an enum class is Serializable through java.lang.Enum and this one declares no
 * Parcelable, so the Serializable path is the one taken. A missing key yields UNKNOWN, while a key
 * present with a null value throws.
 */
package com.valnobex.receipt.processing.error

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ReceiptProcessingErrorFragmentArgs(
  val processingErrorType: ProcessingErrorType = ProcessingErrorType.UNKNOWN
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first. For this enum the test is false, so the value is stored with
    // putSerializable.
    if (Parcelable::class.java.isAssignableFrom(ProcessingErrorType::class.java)) {
      result.putParcelable("processingErrorType", this.processingErrorType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProcessingErrorType::class.java)) {
      result.putSerializable("processingErrorType", this.processingErrorType as Serializable)
    }
    return result
  }

  /**
   * Stores the value in the same form and under the same key as toBundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProcessingErrorType::class.java)) {
      result.set("processingErrorType", this.processingErrorType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProcessingErrorType::class.java)) {
      result.set("processingErrorType", this.processingErrorType as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReceiptProcessingErrorFragmentArgs {
      // The class loader is set so the serialized enum can be resolved against the app's classes
      // when it is read back.
      bundle.classLoader = ReceiptProcessingErrorFragmentArgs::class.java.classLoader
      val __processingErrorType : ProcessingErrorType?
      if (bundle.containsKey("processingErrorType")) {
        if (Parcelable::class.java.isAssignableFrom(ProcessingErrorType::class.java) || Serializable::class.java.isAssignableFrom(ProcessingErrorType::class.java)) {
          // Any non-null value under the key is cast to ProcessingErrorType. A value of another
          // type would fail the cast with ClassCastException.
          __processingErrorType = bundle.get("processingErrorType") as ProcessingErrorType?
          if (__processingErrorType == null) {
            throw IllegalArgumentException("Argument \"processingErrorType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ProcessingErrorType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __processingErrorType = ProcessingErrorType.UNKNOWN
      }
      return ReceiptProcessingErrorFragmentArgs(__processingErrorType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ReceiptProcessingErrorFragmentArgs {
      val __processingErrorType : ProcessingErrorType?
      if (savedStateHandle.contains("processingErrorType")) {
        if (Parcelable::class.java.isAssignableFrom(ProcessingErrorType::class.java) ||
            Serializable::class.java.isAssignableFrom(ProcessingErrorType::class.java)) {
          // Follows the same rules as fromBundle but reads from the handle instead, with no class
          // loader step.
          __processingErrorType = savedStateHandle.get<ProcessingErrorType?>("processingErrorType")
          if (__processingErrorType == null) {
            throw IllegalArgumentException("Argument \"processingErrorType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ProcessingErrorType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __processingErrorType = ProcessingErrorType.UNKNOWN
      }
      return ReceiptProcessingErrorFragmentArgs(__processingErrorType)
    }
  }
}

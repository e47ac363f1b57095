/*
 * Holds the purchase details screen's navigation arguments and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "purchaseId" and "purchaseViewType". purchaseId is
 * required. purchaseViewType becomes UNKNOWN when its key is absent. The writers choose Parcelable
 * or Serializable storage from PurchaseViewType's class. The readers throw
 * IllegalArgumentException when the id is missing or the view type is null. For example, args (42,
 * UNKNOWN) of a Serializable PurchaseViewType give a bundle with 42 and UNKNOWN under those keys,
 * and fromBundle returns equal args.
 */
package com.valnobex.purchase.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class PurchaseDetailsFragmentArgs(
  val purchaseId: Long,
  val purchaseViewType: PurchaseViewType = PurchaseViewType.UNKNOWN
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("purchaseId", this.purchaseId)
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    // A type implementing neither gets no entry, and fromBundle then reads the missing entry back
    // as UNKNOWN.
    if (Parcelable::class.java.isAssignableFrom(PurchaseViewType::class.java)) {
      result.putParcelable("purchaseViewType", this.purchaseViewType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PurchaseViewType::class.java)) {
      result.putSerializable("purchaseViewType", this.purchaseViewType as Serializable)
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same branch order.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("purchaseId", this.purchaseId)
    if (Parcelable::class.java.isAssignableFrom(PurchaseViewType::class.java)) {
      result.set("purchaseViewType", this.purchaseViewType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PurchaseViewType::class.java)) {
      result.set("purchaseViewType", this.purchaseViewType as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PurchaseDetailsFragmentArgs {
      // Sets the class loader so that Parcelable or Serializable values of app classes can be
      // unmarshalled from the bundle.
      bundle.setClassLoader(PurchaseDetailsFragmentArgs::class.java.classLoader)
      val __purchaseId : Long
      // getLong returns 0 for a missing key, so presence is checked first to tell an absent id
      // from a real 0.
      if (bundle.containsKey("purchaseId")) {
        __purchaseId = bundle.getLong("purchaseId")
      } else {
        throw IllegalArgumentException("Required argument \"purchaseId\" is missing and does not have an android:defaultValue")
      }
      // Only a present key can fail here. A present key holding null is rejected, while an absent
      // key yields UNKNOWN.
      val __purchaseViewType : PurchaseViewType?
      if (bundle.containsKey("purchaseViewType")) {
        if (Parcelable::class.java.isAssignableFrom(PurchaseViewType::class.java) ||
            Serializable::class.java.isAssignableFrom(PurchaseViewType::class.java)) {
          // The cast throws ClassCastException if the key holds a non-null value of another type.
          __purchaseViewType = bundle.get("purchaseViewType") as PurchaseViewType?
          if (__purchaseViewType == null) {
            throw IllegalArgumentException("Argument \"purchaseViewType\" is marked as non-null but was passed a null value.")
          }
        } else {
          // Reached only when the key is present and PurchaseViewType implements neither
          // interface.
          throw UnsupportedOperationException(PurchaseViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Matches the constructor's default value.
        __purchaseViewType = PurchaseViewType.UNKNOWN
      }
      return PurchaseDetailsFragmentArgs(__purchaseId, __purchaseViewType)
    }

    /**
     * Follows the same rules as fromBundle, except that there is no class loader to set and
     * purchaseId is read as a nullable value.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PurchaseDetailsFragmentArgs {
      // Nullable because a SavedStateHandle can hold null under a present key. That case is
      // rejected below, not turned into 0.
      val __purchaseId : Long?
      if (savedStateHandle.contains("purchaseId")) {
        __purchaseId = savedStateHandle["purchaseId"]
        if (__purchaseId == null) {
          throw IllegalArgumentException("Argument \"purchaseId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"purchaseId\" is missing and does not have an android:defaultValue")
      }
      val __purchaseViewType : PurchaseViewType?
      if (savedStateHandle.contains("purchaseViewType")) {
        if (Parcelable::class.java.isAssignableFrom(PurchaseViewType::class.java) ||
            Serializable::class.java.isAssignableFrom(PurchaseViewType::class.java)) {
          __purchaseViewType = savedStateHandle["purchaseViewType"]
          if (__purchaseViewType == null) {
            throw IllegalArgumentException("Argument \"purchaseViewType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(PurchaseViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __purchaseViewType = PurchaseViewType.UNKNOWN
      }
      return PurchaseDetailsFragmentArgs(__purchaseId, __purchaseViewType)
    }
  }
}

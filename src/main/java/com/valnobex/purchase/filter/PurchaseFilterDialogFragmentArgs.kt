/*
 * Carries one required PurchasesFilterMessage argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "purchaseFilterMessage". When writing, reflection on the class
 * picks Parcelable first and Serializable second. Both readers accept either interface and cast
 * the stored value back. A missing key or a stored null fails with IllegalArgumentException. A
 * type implementing neither interface fails with UnsupportedOperationException.
 */
package com.valnobex.purchase.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class PurchaseFilterDialogFragmentArgs(
    val purchaseFilterMessage: PurchasesFilterMessage
) : NavArgs {

    /**
     * The interface checks run on the class, not the instance, so every value takes the same
     * branch; a type implementing both interfaces is always stored as Parcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PurchasesFilterMessage::class.java)) {
            result.putParcelable("purchaseFilterMessage", this.purchaseFilterMessage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchasesFilterMessage::class.java)) {
            result.putSerializable("purchaseFilterMessage", this.purchaseFilterMessage as Serializable)
        } else {
            // Reached only when PurchasesFilterMessage implements neither Parcelable nor
            // Serializable.
            throw UnsupportedOperationException(
                    PurchasesFilterMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and branch order as toBundle, but stores into a fresh SavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PurchasesFilterMessage::class.java)) {
            result.set("purchaseFilterMessage", this.purchaseFilterMessage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchasesFilterMessage::class.java)) {
            result.set("purchaseFilterMessage", this.purchaseFilterMessage as Serializable)
        } else {
            throw UnsupportedOperationException(
                    PurchasesFilterMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PurchaseFilterDialogFragmentArgs {
            // Gives the bundle this app's class loader so it can rebuild a PurchasesFilterMessage
            // when the value is read.
            bundle.setClassLoader(PurchaseFilterDialogFragmentArgs::class.java.classLoader)
            val __purchaseFilterMessage : PurchasesFilterMessage?
            if (bundle.containsKey("purchaseFilterMessage")) {
                if (Parcelable::class.java.isAssignableFrom(PurchasesFilterMessage::class.java) ||
                        Serializable::class.java.isAssignableFrom(PurchasesFilterMessage::class.java)) {
                    // The cast targets a nullable type, so a stored null passes here and is
                    // rejected by the check below; a value of another type throws
                    // ClassCastException instead.
                    __purchaseFilterMessage = bundle.get("purchaseFilterMessage") as PurchasesFilterMessage?
                } else {
                    throw UnsupportedOperationException(PurchasesFilterMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Separates a key that is present but null from a missing key, which the outer
                // else branch handles.
                if (__purchaseFilterMessage == null) {
                    throw IllegalArgumentException("Argument \"purchaseFilterMessage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"purchaseFilterMessage\" is missing and does not have an android:defaultValue")
            }
            // Every path that leaves the variable null or unset has already thrown, so it is known
            // to be non-null here.
            return PurchaseFilterDialogFragmentArgs(__purchaseFilterMessage)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PurchaseFilterDialogFragmentArgs {
            val __purchaseFilterMessage : PurchasesFilterMessage?
            if (savedStateHandle.contains("purchaseFilterMessage")) {
                if (Parcelable::class.java.isAssignableFrom(PurchasesFilterMessage::class.java) ||
                        Serializable::class.java.isAssignableFrom(PurchasesFilterMessage::class.java)) {
                    // No class loader step here; the value is read straight from the handle under
                    // the same key.
                    __purchaseFilterMessage = savedStateHandle.get<PurchasesFilterMessage?>("purchaseFilterMessage")
                } else {
                    throw UnsupportedOperationException(PurchasesFilterMessage::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Applies the same null rule as fromBundle, so both readers reject identical
                // inputs.
                if (__purchaseFilterMessage == null) {
                    throw IllegalArgumentException("Argument \"purchaseFilterMessage\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"purchaseFilterMessage\" is missing and does not have an android:defaultValue")
            }
            return PurchaseFilterDialogFragmentArgs(__purchaseFilterMessage)
        }
    }
}

/*
 * Carries one required value, a ReceiptProcessingBundle, between a typed object and either a
 * Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write it under the key
 * "receiptProcessingBundle", and fromBundle and fromSavedStateHandle read it back from that same
 * key, so the string must stay identical in all four. Each method decides at runtime whether to
 * treat the class as Parcelable or Serializable, and throws UnsupportedOperationException if it is
 * neither. The readers throw IllegalArgumentException when the key is absent or holds null,
 * because the argument has no default.
 */
package com.valnobex.receipt.processing

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ReceiptProcessingFragmentArgs(
	val receiptProcessingBundle: ReceiptProcessingBundle
) : NavArgs {
	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toBundle(): Bundle {
		val result = Bundle()
		// Parcelable is tested before Serializable, so a class that implements both is always
		// stored as Parcelable.
		if (Parcelable::class.java.isAssignableFrom(ReceiptProcessingBundle::class.java)) {
			result.putParcelable("receiptProcessingBundle", this.receiptProcessingBundle as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(ReceiptProcessingBundle::class.java)) {
			result.putSerializable("receiptProcessingBundle", this.receiptProcessingBundle as Serializable)
		} else {
			// This branch is reached only if ReceiptProcessingBundle implements neither interface,
			// so it fails for every instance and not just bad data.
			throw UnsupportedOperationException(ReceiptProcessingBundle::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		return result
	}

	@Suppress("CAST_NEVER_SUCCEEDS")
	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		if (Parcelable::class.java.isAssignableFrom(ReceiptProcessingBundle::class.java)) {
			// The same key is used as in toBundle, so fromSavedStateHandle reads back what this
			// writes.
			result.set("receiptProcessingBundle", this.receiptProcessingBundle as Parcelable)
		} else if (Serializable::class.java.isAssignableFrom(ReceiptProcessingBundle::class.java)) {
			result.set("receiptProcessingBundle", this.receiptProcessingBundle as Serializable)
		} else {
			throw UnsupportedOperationException(ReceiptProcessingBundle::class.java.name +
					" must implement Parcelable or Serializable or must be an Enum.")
		}
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ReceiptProcessingFragmentArgs {
			// The class loader is set before any read so the stored object can be unparceled with
			// this app's classes instead of the framework's.
			bundle.classLoader = ReceiptProcessingFragmentArgs::class.java.classLoader
			val __receiptProcessingBundle : ReceiptProcessingBundle?
			if (bundle.containsKey("receiptProcessingBundle")) {
				if (Parcelable::class.java.isAssignableFrom(ReceiptProcessingBundle::class.java) || Serializable::class.java.isAssignableFrom(ReceiptProcessingBundle::class.java)) {
					// A stored null passes this cast and is rejected just below; a value of an
					// unrelated type fails here with ClassCastException.
					__receiptProcessingBundle = bundle.get("receiptProcessingBundle") as ReceiptProcessingBundle?
				} else {
					throw UnsupportedOperationException(ReceiptProcessingBundle::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key that is present but holds null is an error, the same as a missing key.
				if (__receiptProcessingBundle == null) {
					throw IllegalArgumentException("Argument \"receiptProcessingBundle\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"receiptProcessingBundle\" is missing and does not have an android:defaultValue")
			}
			return ReceiptProcessingFragmentArgs(__receiptProcessingBundle)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReceiptProcessingFragmentArgs {
			val __receiptProcessingBundle : ReceiptProcessingBundle?
			if (savedStateHandle.contains("receiptProcessingBundle")) {
				if (Parcelable::class.java.isAssignableFrom(ReceiptProcessingBundle::class.java) || Serializable::class.java.isAssignableFrom(ReceiptProcessingBundle::class.java)) {
					// Unlike fromBundle, no class loader is set before reading from the handle.
					__receiptProcessingBundle = savedStateHandle.get<ReceiptProcessingBundle?>("receiptProcessingBundle")
				} else {
					throw UnsupportedOperationException(ReceiptProcessingBundle::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__receiptProcessingBundle == null) {
					throw IllegalArgumentException("Argument \"receiptProcessingBundle\" is marked as non-null but was passed a null value")
				}
			} else {
				throw IllegalArgumentException("Required argument \"receiptProcessingBundle\" is missing and does not have an android:defaultValue")
			}
			return ReceiptProcessingFragmentArgs(__receiptProcessingBundle)
		}
	}
}

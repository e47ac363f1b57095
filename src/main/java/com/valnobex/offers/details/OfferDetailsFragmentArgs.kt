/*
 * Moves one required Long, offerId, between navigation storage and a typed value: toBundle and
 * toSavedStateHandle write it under the key "offerId", and fromBundle and fromSavedStateHandle
 * read it back from that same key. Both readers throw IllegalArgumentException instead of
 * returning a default, so any change to the key string must be made in all four places.
 */
package com.valnobex.offers.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OfferDetailsFragmentArgs(
  val offerId: Long
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("offerId", this.offerId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["offerId"] = this.offerId
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OfferDetailsFragmentArgs {
      // Sets the loader the Bundle uses when it unparcels its values, before any read.
      bundle.setClassLoader(OfferDetailsFragmentArgs::class.java.classLoader)
      val __offerId : Long
      // The key check is needed because getLong returns 0 for a missing key, which would silently
      // turn into offer 0.
      if (bundle.containsKey("offerId")) {
        __offerId = bundle.getLong("offerId")
      } else {
        throw IllegalArgumentException("Required argument \"offerId\" is missing and does not have an android:defaultValue")
      }
      return OfferDetailsFragmentArgs(__offerId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfferDetailsFragmentArgs {
      val __offerId : Long?
      if (savedStateHandle.contains("offerId")) {
        __offerId = savedStateHandle["offerId"]
        // A key stored with a null value is rejected too, since offerId cannot be null.
        if (__offerId == null) {
          throw IllegalArgumentException("Argument \"offerId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"offerId\" is missing and does not have an android:defaultValue")
      }
      return OfferDetailsFragmentArgs(__offerId)
    }
  }
}

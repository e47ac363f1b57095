/*
 * Converts the offers list screen's one navigation argument, the section to show, between this
 * typed class and the Bundle or SavedStateHandle forms that Navigation passes around. The two
 * writers store the enum under the key "offersSection" and the two readers look it up under that
 * same key, so the string must match in all four places. A missing key falls back to ALL, the same
 * as the constructor default, while a key that is present but holds null is rejected.
 */
package com.valnobex.offers.offersList

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class AllOffersMyOffersFragmentArgs(
    val offersSection: OffersSection = OffersSection.ALL
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // OffersSection is an enum, and every Kotlin enum extends java.lang.Enum, which implements
        // Serializable but not Parcelable, so this test is false and the value is written with
        // putSerializable.
        if (Parcelable::class.java.isAssignableFrom(OffersSection::class.java)) {
            result.putParcelable("offersSection", this.offersSection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OffersSection::class.java)) {
            result.putSerializable("offersSection", this.offersSection as Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OffersSection::class.java)) {
            result.set("offersSection", this.offersSection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OffersSection::class.java)) {
            result.set("offersSection", this.offersSection as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllOffersMyOffersFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the stored enum with this app's
            // classes instead of the framework loader.
            bundle.classLoader = AllOffersMyOffersFragmentArgs::class.java.classLoader
            val __offersSection : OffersSection
            if (bundle.containsKey("offersSection")) {
                if (Parcelable::class.java.isAssignableFrom(OffersSection::class.java) ||
                        Serializable::class.java.isAssignableFrom(OffersSection::class.java)) {
                    // A present key whose value is null throws here, and a value of some other
                    // type fails the cast with ClassCastException.
                    __offersSection = bundle.get("offersSection") as OffersSection? ?:
                            throw IllegalArgumentException("Argument \"offersSection\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(OffersSection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives ALL, so fromBundle(Bundle()) equals
                // AllOffersMyOffersFragmentArgs().
                __offersSection = OffersSection.ALL
            }
            return AllOffersMyOffersFragmentArgs(__offersSection)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle : SavedStateHandle):
                AllOffersMyOffersFragmentArgs {
            val __offersSection : OffersSection?
            if (savedStateHandle.contains("offersSection")) {
                if (Parcelable::class.java.isAssignableFrom(OffersSection::class.java) ||
                        Serializable::class.java.isAssignableFrom(OffersSection::class.java)) {
                    // The value is read as OffersSection?, the declared type of the variable, so a
                    // null stored under the key reaches the check below rather than failing
                    // earlier.
                    __offersSection = savedStateHandle["offersSection"]
                    if (__offersSection == null) {
                        throw IllegalArgumentException("Argument \"offersSection\" is marked as non-null but was passed a null value")
                    }                } else {
                    throw UnsupportedOperationException(OffersSection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This matches the fromBundle default, so both restore paths agree when the
                // argument was never set.
                __offersSection = OffersSection.ALL
            }
            return AllOffersMyOffersFragmentArgs(__offersSection)
        }
    }
}

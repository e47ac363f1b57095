/*
 * Carries the one required message id between screens, writing it to a Bundle or a
 * SavedStateHandle and reading it back under the same key. Reading needs the key to be present. A
 * missing key, or a null value in the handle, throws IllegalArgumentException rather than falling
 * back to a default.
 */
package com.valnobex.message

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MessageFragmentArgs(
    val messageId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("messageId", this.messageId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("messageId", this.messageId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageFragmentArgs {
            // The loader is set before any read so the bundle can unpack its contents with this
            // app's classes.
            bundle.classLoader = MessageFragmentArgs::class.java.classLoader
            val __messageId : Long
            // getLong would give 0 for a missing key, so presence is checked first; otherwise an
            // absent id could not be told apart from an id of 0.
            if (bundle.containsKey("messageId")) {
                __messageId = bundle.getLong("messageId")
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            return MessageFragmentArgs(__messageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessageFragmentArgs {
            val __messageId : Long?
            if (savedStateHandle.contains("messageId")) {
                __messageId = savedStateHandle["messageId"]
                // The handle can store null under the key even though the property is a non-null
                // Long, so contains alone does not guarantee a usable value.
                if (__messageId == null) {
                    throw IllegalArgumentException("Argument \"messageId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"messageId\" is missing and does not have an android:defaultValue")
            }
            return MessageFragmentArgs(__messageId)
        }
    }
}

/*
 * Message carrying a Fragment instance and an optional serializable object that is null by
 * default.
 */
package com.valnobex.data.base.architecture.message.entity

import androidx.fragment.app.Fragment
import java.io.Serializable

data class FragmentMessageEntity(
    val fragment: Fragment,
    val obj: Serializable? = null
) : ViewModelMessageEntity

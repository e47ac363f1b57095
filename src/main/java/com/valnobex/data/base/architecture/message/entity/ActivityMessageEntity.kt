/*
 * Names an activity class, with an optional serializable bundle, a finish flag and integer flags
 * that default to 0.
 */
package com.valnobex.data.base.architecture.message.entity

import java.io.Serializable
import kotlin.reflect.KClass

data class ActivityMessageEntity(
    val clazz: KClass<*>,
    val bundle: Serializable? = null,
    val finish: Boolean = false,
    val flags: Int = 0
) : ViewModelMessageEntity

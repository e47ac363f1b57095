/*
 * Message describing an activity launch for a result: target class, request code, optional
 * serializable payload and an Intent callback.
 */
package com.valnobex.data.base.architecture.message.entity

import android.content.Intent
import java.io.Serializable
import kotlin.reflect.KClass

data class StartActivityForResultEntity(
    val clazz : KClass<*>,
    val requestCode: Int,
    val bundle: Serializable? = null,
    val postCreation : (Intent) -> Unit = {}
) : ViewModelMessageEntity

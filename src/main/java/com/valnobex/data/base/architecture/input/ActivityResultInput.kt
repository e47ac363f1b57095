/*
 * Carries an activity's request code, success flag, optional serializable result and optional
 * intent.
 */
package com.valnobex.data.base.architecture.input

import android.content.Intent
import java.io.Serializable

data class ActivityResultInput(
    val requestCode: Int,
    val isSuccess: Boolean,
    val result: Serializable?,
    val data: Intent?
)

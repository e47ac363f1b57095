/*
 * Lets code without a Context format string resources, passing the format arguments through as
 * varargs.
 */
package com.valnobex.data.base.utils

import android.content.Context
import androidx.annotation.StringRes

class ResourcesUtils(private val context: Context) {

    fun getString(@StringRes stringRes: Int, vararg formatArgs: Any): String =
        context.getString(stringRes, *formatArgs)
}

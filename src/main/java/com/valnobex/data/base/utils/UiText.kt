package com.valnobex.data.base.utils

import android.content.Context
import androidx.annotation.StringRes

/**
 * Text for the UI that is either given as is or read from a string resource when shown.
 */
sealed class UiText {
    data class Dynamic(val content: String) : UiText()

    /**
     * Not a data class, so two Resources are equal only if they are the same instance.
     */
    class Resource(@StringRes val stringRes: Int, vararg val args: Any) : UiText()
}

/**
 * Resource text is looked up at display time, so it follows the current configuration.
 */
fun UiText.toString(context: Context): String = when (this) {
    is UiText.Dynamic -> content
    is UiText.Resource -> context.getString(stringRes, *args)
}

/**
 * The args are kept and passed as format arguments when the text is shown.
 */
fun @receiver:StringRes Int.toUiText(vararg args: Any): UiText = UiText.Resource(this, *args)

fun String.toUiText(): UiText = UiText.Dynamic(this)

/**
 * Same as the Int extension with no format args.
 */
fun toUiText(@StringRes stringRes: Int): UiText = UiText.Resource(stringRes)

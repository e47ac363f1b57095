/*
 * Guards a view against repeated clicks by disabling it while the handler runs and for a timeout
 * after.
 */
package com.valnobex.base.extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Disables the view on click, runs [onClick] and re-enables the view after [blockTimeout].
 */
fun View.setOnClickListenerWithBlockAfter(
    lifecycleOwner: LifecycleOwner,
    blockTimeout: Duration = 500.milliseconds,
    onClick: () -> Unit,
) {
    this.setOnClickListener { view ->
        view.isEnabled = false
        // If the owner's lifecycle scope is cancelled before the delay ends, the view stays
        // disabled.
        lifecycleOwner.lifecycleScope.launch {
            onClick()
            // The wait starts only after onClick returns. With the default, the view stays
            // disabled for onClick's run time plus 500 ms.
            delay(blockTimeout)
            view.isEnabled = true
        }
    }
}

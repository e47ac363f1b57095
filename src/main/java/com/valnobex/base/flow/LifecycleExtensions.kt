package com.valnobex.base.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow in the owner's lifecycle scope; collection starts each time the lifecycle
 * reaches [beginningLifecycleState] and is cancelled when it falls below that state.
 */
fun <T> Flow<T>.collectSafe(
    lifecycleOwner: LifecycleOwner,
    beginningLifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    collectBlock: (T) -> Unit,
): Job {
    // Cancelling the returned Job stops collection for good, not just until the next start.
    return lifecycleOwner.lifecycleScope.launch {
        // This suspends until the lifecycle is destroyed, so the Job completes only then unless it
        // is cancelled earlier.
        lifecycleOwner.repeatOnLifecycle(beginningLifecycleState) {
            collect {
                collectBlock(it)
            }
        }
    }
}

// Stand-in (stubs/) for koin-androidx-navigation's koinNavGraphViewModel, which Maven Central has only in a version that
// doesn't work with the koin-android this app needs.
package org.koin.androidx.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Stand-in (stubs/) for koin-androidx-navigation's koinNavGraphViewModel: Central only has koin-androidx-navigation 3.2.0,
 * which is binary-incompatible with koin-android >= 3.3 (needed for activityViewModel). Same package and
 * signature, so call sites keep `import org.koin.androidx.navigation.koinNavGraphViewModel`.
 */
inline fun <reified T : ViewModel> Fragment.koinNavGraphViewModel(
    @IdRes navGraphId: Int,
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null,
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    val entry = findNavController().getBackStackEntry(navGraphId)
    val koin = getKoin()
    ViewModelProvider(entry, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            koin.get<T>(qualifier, parameters) as VM
    })[T::class.java]
}

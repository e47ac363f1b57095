/*
 * Creates an ItemBinding for a layout and variable, then attaches each extra map entry as an
 * additional bound variable; an empty map gives the plain binding.
 */
package com.valnobex.utils

import me.tatarka.bindingcollectionadapter2.ItemBinding

class ItemBindingWrapper<T : Any> {

    fun createBinding(
        variableId: Int,
        layoutRes: Int,
        extra: Map<Int, Any> = emptyMap()
    ): ItemBinding<T> {
        var binding = ItemBinding.of<T>(variableId, layoutRes)
        extra.forEach {
            binding = binding.bindExtra(it.key, it.value)
        }

        return binding
    }
}

/*
 * Message that carries a single DialogParams value for a dialog.
 */
package com.valnobex.data.base.architecture.message.entity

import com.valnobex.data.base.dialog.DialogParams

data class DialogMessageEntity(
    val params: DialogParams
) : ViewModelMessageEntity

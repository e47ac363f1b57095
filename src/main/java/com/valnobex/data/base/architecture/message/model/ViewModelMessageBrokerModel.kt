/*
 * Turns view-model requests into message objects and pushes them onto a single replaying channel.
 * Each helper wraps its arguments in a ViewModelMessageEntity subtype and calls onNext on the
 * current processor, so a subscriber receives them in call order. Because the processor replays,
 * messages sent before anyone subscribes are still delivered when a subscriber attaches.
 */
package com.valnobex.data.base.architecture.message.model

import android.content.Intent
import com.valnobex.data.base.architecture.message.entity.ActionMessage
import com.valnobex.data.base.architecture.message.entity.ActionMessageEntity
import com.valnobex.data.base.architecture.message.entity.ActivityResultEntity
import com.valnobex.data.base.architecture.message.entity.DialogMessageEntity
import com.valnobex.data.base.architecture.message.entity.LoadingOverlayMessageEntity
import com.valnobex.data.base.architecture.message.entity.NavigateToPermissionSettingMessageEntity
import com.valnobex.data.base.architecture.message.entity.PermissionMessageEntity
import com.valnobex.data.base.architecture.message.entity.StartActivityForResultEntity
import com.valnobex.data.base.architecture.message.entity.ToastMessageEntity
import com.valnobex.data.base.architecture.message.entity.ViewModelMessageEntity
import com.valnobex.data.base.dialog.DialogParams
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.ReplayProcessor
import java.io.Serializable
import kotlin.reflect.KClass

class ViewModelMessageBrokerModel {

    /**
     * ReplayProcessor.create() is unbounded: every message is kept and replayed to each new
     * subscriber, so the buffer grows with each call until the processor is replaced.
     */
    var viewModelMessageChannel : FlowableProcessor<ViewModelMessageEntity> = ReplayProcessor.create()

    fun unsubscribe() {
        // Swaps in a fresh processor without disposing anything; subscribers on the old one stay
        // attached to it and see no later messages unless they subscribe to the new
        // viewModelMessageChannel.
        viewModelMessageChannel = ReplayProcessor.create()
    }

    /**
     * Sends any message type unchanged, unlike the helpers below, which each build their entity.
     */
    fun navigate(viewModelMessageEntity: ViewModelMessageEntity) {
        viewModelMessageChannel.onNext(viewModelMessageEntity)
    }
    fun toast(toast : String) {
        viewModelMessageChannel.onNext(ToastMessageEntity(toast))
    }
    fun dialog(params: DialogParams) {
        viewModelMessageChannel.onNext(DialogMessageEntity(params))
    }
    fun action(actionMessage: ActionMessage) {
        viewModelMessageChannel.onNext(ActionMessageEntity(actionMessage))
    }
    fun finishWithResult(bundle: Serializable?, isError : Boolean = false) {
        viewModelMessageChannel.onNext(ActivityResultEntity(bundle, isError))
    }
    /**
     * postCreation defaults to a no-op lambda and is stored unchanged inside the entity.
     */
    fun startActivityForResult(clazz : KClass<*>, requestCode : Int, bundle : Serializable?, postCreation : (intent : Intent) -> Unit = {}) {
        viewModelMessageChannel.onNext(StartActivityForResultEntity(clazz, requestCode, bundle, postCreation))
    }
    fun requestPermission(permission: String) {
        viewModelMessageChannel.onNext(PermissionMessageEntity(permission))
    }
    /**
     * Sends the flag true here and false in stopLoadingOveraly, so both share one message type.
     */
    fun startLoadingOverlay() {
        viewModelMessageChannel.onNext(LoadingOverlayMessageEntity(true))
    }
    fun stopLoadingOveraly() {
        viewModelMessageChannel.onNext(LoadingOverlayMessageEntity(false))
    }
    fun navigateToSystemPermissionSettings() {
        viewModelMessageChannel.onNext(NavigateToPermissionSettingMessageEntity())
    }
}

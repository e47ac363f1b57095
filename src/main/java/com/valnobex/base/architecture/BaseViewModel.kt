/*
 * Base for the app's view models, turning navigation, toast, dialog, result, permission and
 * loading-overlay requests into calls on an injected ViewModelMessageBrokerModel. Koin resolves
 * dependencies lazily through inject, on first use. The empty open methods are hooks for
 * subclasses to receive bundles, action messages and activity results.
 */
package com.valnobex.base.architecture

import android.content.Intent
import android.net.Uri
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.valnobex.base.rx.SchedulersFacade
import com.valnobex.data.base.architecture.input.ActivityResultInput
import com.valnobex.data.base.architecture.message.entity.ActionMessage
import com.valnobex.data.base.architecture.message.entity.ActivityMessageEntity
import com.valnobex.data.base.architecture.message.entity.ExternalMessageEntity
import com.valnobex.data.base.architecture.message.entity.FragmentMessageEntity
import com.valnobex.data.base.architecture.message.entity.PreviousMessageEntity
import com.valnobex.data.base.architecture.message.model.ViewModelMessageBrokerModel
import com.valnobex.data.base.dialog.DialogParams
import com.valnobex.data.base.utils.ResourcesUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.io.Serializable
import kotlin.reflect.KClass

abstract class BaseViewModel : ViewModel(), KoinComponent {

    /**
     * Most helper methods below just forward their arguments to this broker.
     */
    private val viewModelMessageBrokerModel: ViewModelMessageBrokerModel by inject()

    val resourcesUtils: ResourcesUtils by inject()

    val facade: SchedulersFacade by inject()

    open fun onBundleReceive(bundle: Serializable) {}

    /**
     * By default the error is only logged through Timber; subclasses can override to react
     * differently.
     */
    open fun handleError(error: Throwable) {
        Timber.e(error)
    }

    /**
     * Subclasses overriding this must call super, even though the body is empty.
     */
    @CallSuper
    open fun onDestroy() {

    }

    /**
     * With the defaults, the message has no bundle, finish false and flags 0. The broker receives
     * the target class, not an Intent.
     */
    fun navigate(
        clazz: KClass<*>,
        bundle: Serializable? = null,
        finish: Boolean = false,
        flags: Int = 0
    ) {
        viewModelMessageBrokerModel.navigate(
            ActivityMessageEntity(
                clazz = clazz,
                bundle = bundle,
                finish = finish,
                flags = flags
            )
        )
    }

    fun openFragment(fragment: Fragment) {
        viewModelMessageBrokerModel.navigate(
            FragmentMessageEntity(fragment)
        )
    }

    fun back() {
        viewModelMessageBrokerModel.navigate(
            PreviousMessageEntity()
        )
    }

    /**
     * Resolves the resource to text immediately and reuses the String overload, so both paths
     * reach the broker as a plain string.
     */
    fun toast(@StringRes messageResId: Int) {
        toast(message = resourcesUtils.getString(messageResId))
    }

    fun toast(message: String) {
        viewModelMessageBrokerModel.toast(toast = message)
    }

    fun dialog(params: DialogParams) {
        viewModelMessageBrokerModel.dialog(params)
    }

    fun action(actionMessage: ActionMessage) {
        viewModelMessageBrokerModel.action(actionMessage = actionMessage)
    }

    open fun onActionMessage(actionMessage: ActionMessage) {}

    open fun onActivityResult(activityResultInput: ActivityResultInput) {}

    /**
     * Because this is open, an override also changes how openUrl sends its view intent.
     */
    open fun intent(intent: Intent) {
        viewModelMessageBrokerModel.navigate(
            ExternalMessageEntity(
                intent = intent
            )
        )
    }
    
    fun finishWithResult(bundle: Serializable?, isError: Boolean = false) {
        viewModelMessageBrokerModel.finishWithResult(bundle, isError)
    }

    /**
     * postCreation defaults to a no-op and is passed to the broker unchanged, along with the
     * request code.
     */
    fun startActivityForResult(
        clazz: KClass<*>,
        requestCode: Int,
        bundle: Serializable? = null,
        postCreation: (Intent) -> Unit = {}
    ) {
        viewModelMessageBrokerModel.startActivityForResult(clazz, requestCode, bundle, postCreation)
    }

    fun requestPermission(permission: String) {
        viewModelMessageBrokerModel.requestPermission(permission)
    }

    fun navigateToSystemPermissionSettings() {
        viewModelMessageBrokerModel.navigateToSystemPermissionSettings()
    }

    /**
     * The string is parsed without checks, wrapped in an ACTION_VIEW intent and routed through
     * intent().
     */
    fun openUrl(url: String) {
        intent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun startLoadingOverlay() {
        viewModelMessageBrokerModel.startLoadingOverlay()
    }

    fun stopLoadingOveraly() {
        viewModelMessageBrokerModel.stopLoadingOveraly()
    }
}

/*
 * Collects device, build, API URL and service-health details into an AppInfo for the About screen.
 * gatherData sets the button state to gathering, fetches the services summary in viewModelScope,
 * builds the AppInfo, sends it through a channel exposed as a flow, and only then marks the button
 * copied.
 */
package com.valnobex.technical.about

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valnobex.base.architecture.BaseViewModel
import com.valnobex.data.configuration.ApiUrlConfiguration
import com.valnobex.domain.health.model.HealthModel
import java.util.Date
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

public class AboutFragmentViewModel : BaseViewModel(), KoinComponent {

    companion object {
        const val BUILD_DATE_FORMAT = "yyyy-MM-dd"
    }

    private val apiUrlConfiguration by inject<ApiUrlConfiguration>()
    private val healthModel by inject<HealthModel>()

    /**
     * A default rendezvous channel, so send suspends until a collector of appInfoGatheredEvent
     * takes the value, and each value reaches one collector only.
     */
    private val appInfoGatheredEventChannel = Channel<AppInfo>()
    public val appInfoGatheredEvent: Flow<AppInfo> = appInfoGatheredEventChannel.receiveAsFlow()

    public val copyToClipboardButtonState: MutableLiveData<CopyToClipboardButtonState> = MutableLiveData(
        CopyToClipboardButtonState.INACTIVE)

    public fun gatherData() {
        copyToClipboardButtonState.value = CopyToClipboardButtonState.GATHERING_DATA

        viewModelScope.launch {
            val servicesSummary = healthModel.getServicesSummary()
            val appInfo = this@AboutFragmentViewModel.createAppInfo(servicesSummary)
            this@AboutFragmentViewModel.appInfoGatheredEventChannel.send(appInfo)

            // Runs only after send returns, so COPIED waits until a collector has received the
            // AppInfo; viewModelScope runs on the main thread, so value can be set directly.
            this@AboutFragmentViewModel.copyToClipboardButtonState.value = CopyToClipboardButtonState.COPIED
        }
    }

    private fun getDeviceName(): String {
        return when {
            // Avoids repeating the maker: MANUFACTURER "Maker" with MODEL "Maker 5" gives "Maker
            // 5", while MODEL "5" gives "Maker 5" as well; the check is case-sensitive.
            Build.MODEL.startsWith(Build.MANUFACTURER) -> Build.MODEL
            else -> "${Build.MANUFACTURER} ${Build.MODEL}"
        }
    }

    private fun createAppInfo(servicesSummary: String): AppInfo {
        return AppInfo(
            deviceName = getDeviceName(),
            buildVersion = "2.2.2",
            buildDate = Date(1698648510088L),
            apiUrl = apiUrlConfiguration.getBaseUrl(),
            systemVersion = Build.VERSION.RELEASE,
            servicesSummary = servicesSummary)
    }
}

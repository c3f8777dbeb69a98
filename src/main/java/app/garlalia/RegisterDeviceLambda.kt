/*
 * When invoked, registers this device for push messages with the chat client. The push provider
 * name differs between production and other builds. The outcome goes to AddDeviceCallback, which
 * receives the member id and token from the chat info given here.
 */
package app.garlalia

import com.fendavel.shop.core.network.model.StreamChatInfo
import com.fendavel.shop.data.garlalia.model.ChatTokenDataModel
import app.settings.AppSettings
import io.getstream.chat.android.client.models.ConnectionData
import io.getstream.chat.android.client.models.Device
import io.getstream.chat.android.client.models.PushProvider

class RegisterDeviceLambda(
    private val viewModel: GarlaLiaViewModel,
    private val chatInfo: StreamChatInfo?
) : (ConnectionData) -> Unit {

    override fun invoke(connectionData: ConnectionData) {
        // Built before the call so the callback can report the credentials; both parts are null
        // when chatInfo is null.
        val token = ChatTokenDataModel(this.chatInfo?.getMemberChatId(), this.chatInfo?.getToken())
        this.viewModel.chatClient.addDevice(
            Device(
                // The device is known to the chat by its push token, as the push service registers it.
                this.viewModel.appPreference.getFcmToken(),
                PushProvider.FIREBASE,
                if (AppSettings.isProdBuild()) {
                    "buyerapp-pushnotif-fcm-prod"
                } else {
                    "buyerapp-pushnotif-fcm-dev"
                }
            )
        ).enqueue(
            AddDeviceCallback(
                this.viewModel,
                token
            )
        )
    }
}

/*
 * Receives the result of registering this device with the chat client and reports it on the view
 * model's event channel. On success the event carries the token this callback was built with, so
 * the listener gets the credentials.
 */
package app.garlalia

import io.getstream.chat.android.client.ChatClient.Call.Callback as ResultCallback
import io.getstream.chat.android.client.ChatClient.Result as ApiResponse
import com.fendavel.shop.data.garlalia.model.ChatTokenDataModel

class AddDeviceCallback(
    private val viewModel: GarlaLiaViewModel,
    private val token: ChatTokenDataModel
) : ResultCallback<Unit> {

    override fun onResult(result: ApiResponse<Unit>) {
        if (result.isSuccess()) {
            // trySend returns at once instead of suspending, so this callback never blocks, and
            // its result is ignored.
            viewModel.eventChannel.trySend(ChatTokenEvent.Success(this.token))
        } else {
            viewModel.eventChannel.trySend(ChatTokenEvent.Error("Getstream add device failed"))
        }
    }
}

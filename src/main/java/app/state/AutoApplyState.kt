/*
 * Auto apply submission result: success with the response, idle, or failure with a message.
 */
package app.state

import com.fendavel.shop.data.campaign.network.model.response.SubmitAutoApplyResponse

sealed class AutoApplyState {
    data class Success(val data: SubmitAutoApplyResponse) : AutoApplyState()
    object Idle : AutoApplyState()
    data class Failed(val message: String) : AutoApplyState()
}

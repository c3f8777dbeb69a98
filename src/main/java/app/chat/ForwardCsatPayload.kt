/*
 * Posts the given CSAT payload into the csat state holder.
 */
package app.chat

import com.fendavel.shop.data.chat.model.ChatCsatPayloadDataModel

private fun ChatViewModel.forwardCsatPayload(payload: ChatCsatPayloadDataModel) {
    _csat.postValue(payload)
}

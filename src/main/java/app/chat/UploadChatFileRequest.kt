/*
 * Uploads a file while reporting progress into the invoice state, then sends a comment built from
 * the remote URL and message, or reports the failure.
 */
package app.chat

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun ChatViewModel.sendMediaMessage(imageUrl: Uri, message: String) = viewModelScope.launch {
    invoiceState.setValue(MediaState.Loading(progress = 0))
    uploadFileUseCase(imageUrl) { progress ->
        invoiceState.postValue(MediaState.Loading(progress = progress))
    }.onSuccess {
        val remoteUrl = it.toString()
        val commentModel = generateFileCommentUseCase.chatRepository.sendMessage(roomId, remoteUrl, message)
        sendComment(commentModel)
        // Success is published only after sendComment has been called with the built comment.
        invoiceState.setValue(MediaState.Success(it))
    }.onFailure {
        invoiceState.setValue(MediaState.Failed(it))
    }
}

package app.chat

import android.net.Uri

private suspend fun ChatViewModel.uploadChatFileRequest(uri: Uri, caption: String) {
    // Loading starts at progress 0 before any progress callback arrives.
    _invoiceState.setValue(MediaState.Loading(progress = 0))
    uploadFileUseCase(uri) { progress ->
        _invoiceState.postValue(MediaState.Loading(progress = progress))
    }.onSuccess {
        val remoteUrl = it.toString()
        val commentModel = generateFileCommentUseCase(roomId, remoteUrl, caption)
        // The file comment is sent before the invoice state turns Success.
        sendComment(commentModel)
        _invoiceState.setValue(MediaState.Success(it))
    }.onFailure {
        _invoiceState.setValue(MediaState.Failed(it))
    }
}

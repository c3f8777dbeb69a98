/*
 * Turns a picked image into a base64 data URI and starts uploading it as refund proof through the
 * view model.
 */
package com.fendavel.shop.feature.order.presentation.refund

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.util2.encodeImageToBase64

/**
 * Action handler for media upload
 */
internal class UploadMediaHandler(
    private val activity: RequestRefundActivity,
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val viewModel = activity.viewModel
        // Encoding runs on the calling thread before the coroutine starts, and the prefix labels
        // the data as JPEG.
        val imageBase64 =
            "data:image/jpeg;base64," +
                uri.encodeImageToBase64(activity)
        // Marks the upload as loading before the coroutine starts.
        viewModel.updateState(viewModel.uiState.value.copy(isUploadImageLoading = true))
        viewModel.viewModelScope.launch { viewModel.uploadMediaRefundProof(imageBase64) }
    }
}

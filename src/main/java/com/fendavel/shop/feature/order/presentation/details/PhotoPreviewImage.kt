/*
 * Shows a full-screen photo preview that loads the activity's driverImage asynchronously over a
 * black backdrop.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import coil.compose.AsyncImage
import com.fendavel.shop.R

@Composable
fun PhotoPreviewImage(activity: PhotoPreviewActivity) {
    // The black background covers the whole screen, so any area the fitted image leaves empty
    // stays black.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.black)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Fit keeps the image's aspect ratio while scaling it to the full width, and the image is
        // centred. A null contentDescription makes accessibility services skip it.
        AsyncImage(
            model = activity.driverImage,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(1f).align(Alignment.Center),
            contentScale = ContentScale.Fit,
        )
    }
}

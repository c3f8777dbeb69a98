/*
 * Lays out the photo preview as a Material Scaffold with a title bar, a bottom bar and an image
 * body. Each part receives the same activity.
 */
package com.fendavel.shop.feature.order.presentation.details

import android.annotation.SuppressLint
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
internal fun PhotoPreviewContent(photoPreviewActivity: PhotoPreviewActivity) {
    Scaffold(
        topBar = { PhotoPreviewTitle(photoPreviewActivity) },
        bottomBar = { PhotoPreviewBottomBar(photoPreviewActivity) },
    ) {
        PhotoPreviewImage(photoPreviewActivity)
    }
}

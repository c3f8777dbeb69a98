/*
 * This is a stateless composable. It takes the hosting activity directly so that its only button
 * can finish it.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

/**
 * Black footer below the driver photo with a back button that closes the preview.
 */
@Composable
fun PhotoPreviewBottomBar(activity: PhotoPreviewActivity) {
    // The background comes before the padding, so the 8dp inset is also black and the strip spans
    // the full width.
    Box(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .background(colorResource(R.color.black))
                .padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Closes only this preview activity and sets no result, so the screen that started it
        // shows again.
        TextButton(onClick = { activity.finish() }) {
            Text(text = stringResource(R.string.action_back), color = colorResource(id = R.color.white))
        }
    }
}

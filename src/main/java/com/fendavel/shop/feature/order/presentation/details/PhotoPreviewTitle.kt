/*
 * Draws the preview screen's caption strip, which shows the activity's orderNote in white on a
 * black background.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

@Composable
fun PhotoPreviewTitle(activity: PhotoPreviewActivity) {
    // The strip fills the width and puts 16dp of padding around the note, and the black background
    // stays behind that padding.
    Box(
        modifier =
            Modifier
                .fillMaxWidth(1f)
                .background(colorResource(R.color.black))
                .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The text is read from the activity each time this composes, so changing orderNote later
        // does not update the caption unless the UI composes again.
        Text(
            text = activity.orderNote,
            color = colorResource(id = R.color.white),
            style = MaterialTheme.typography.body1,
        )
    }
}

/*
 * Draws a white top bar with a title centered across its full width, an optional back arrow pinned
 * to the start edge and an optional blue text action pinned to the end. All three children sit in
 * one Box and each is placed by its own align modifier, so they overlay one another instead of
 * forming a row. The caller supplies both click handlers, and each can fire only while its show
 * flag is true.
 */
package app.order.ui2

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun SimpleTopBar(
    showEndButton: Boolean,
    title: String,
    showBackButton: Boolean,
    endTitle: String,
    backButtonEvent: () -> Unit,
    endButtonEvent: () -> Unit
) {
    Surface(
        color = colorResource(id = R.color.white)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // When showBackButton is false the image is not composed at all, so backButtonEvent
            // has nothing to attach to.
            if (showBackButton) {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clickable(
                            onClick = backButtonEvent
                        )
                )
            }
            // Centered against the whole bar width, not against the space left between the two
            // buttons.
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center),
                color = colorResource(id = R.color.grey_8),
                style = MaterialTheme.typography.h4
            )
            if (showEndButton) {
                // Padding comes before clickable in the modifier chain, so the 16dp gap at the end
                // is not part of the tappable area.
                Text(
                    text = endTitle,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .clickable(
                            onClick = endButtonEvent
                        ),
                    color = colorResource(id = R.color.blue_6),
                    style = MaterialTheme.typography.h5,
                    textAlign = TextAlign.Right,
                )
            }
        }
    }
}

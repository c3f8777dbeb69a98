/*
 * Draws the order screen's black, flat top app bar. It has a centered title, an optional back
 * arrow on the start side and an optional clickable text label on the end side. Each click
 * callback is wrapped in BackButtonAction or EndButtonAction. The wrapper is remembered per
 * callback instance.
 */
package app.order.ui2

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TopBar(showEndButton: Boolean, title: String, showBackButton: Boolean, endTitle: String, backButtonEvent: () -> Unit, endButtonEvent: () -> Unit) {
    // A full-width Box fills the title slot, so each child aligns on its own against the whole bar
    // width.
    TopAppBar(
        title = {
            Box(modifier = Modifier.fillMaxWidth()) {
                if (showBackButton) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_back_white),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.CenterStart)
                            .clickable(onClick = remember(backButtonEvent) { BackButtonAction(backButtonEvent) }),
                    )
                }
                // The title is centered on the full width whatever side items are showing.
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.grey_8),
                    style = MaterialTheme.typography.h4,
                )
                if (showEndButton) {
                    Text(
                        text = endTitle,
                        modifier = Modifier.align(Alignment.CenterEnd)
                            .padding(end = 16.dp)
                            .clickable(onClick = remember(endButtonEvent) { EndButtonAction(endButtonEvent) }),
                        color = colorResource(R.color.blue_6),
                        textAlign = TextAlign.Right,
                        style = MaterialTheme.typography.h5,
                    )
                }
            }
        },
        backgroundColor = colorResource(id = R.color.black),
        elevation = 0.dp,
    )
}

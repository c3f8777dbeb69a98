/*
 * Draws a flat white app bar with a centred title, an optional back arrow at the start and
 * optional clickable text at the end. All three sit in one full-size `Box` inside the title slot
 * and are placed by alignment, so each is positioned on its own. Taps go back to the caller only
 * through `backButtonEvent` and `endButtonEvent`.
 */
package app.ui.topbar

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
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
fun TopBar(
    showEndTitle: Boolean,
    title: String,
    showBackButton: Boolean,
    endTitle: String,
    backButtonEvent: () -> Unit,
    endButtonEvent: () -> Unit
) {
    TopAppBar(
        title = {
            Box(Modifier.fillMaxSize()) {
                // Only the arrow image reacts to a tap; the rest of the bar's start area does not
                // call `backButtonEvent`.
                if (showBackButton) {
                    Image(
                        modifier =
                            Modifier
                                .align(Alignment.CenterStart)
                                .clickable { backButtonEvent() },
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = ""
                    )
                }

                // The title is centred on the whole `Box` whether or not the side items are shown,
                // so its position never shifts when they appear.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = title,
                    style = MaterialTheme.typography.h4,
                    color = colorResource(id = R.color.grey_8)
                )

                // The padding comes before `clickable`, so the 16dp gap at the end lies outside
                // the tappable area of the end text.
                if (showEndTitle) {
                    Text(
                        modifier =
                            Modifier
                                .align(Alignment.CenterEnd)
                                .padding(end = 16.dp)
                                .clickable { endButtonEvent() },
                        text = endTitle,
                        style = MaterialTheme.typography.h5,
                        color = colorResource(id = R.color.blue_6),
                        textAlign = TextAlign.Right
                    )
                }
            }
        },
        backgroundColor = colorResource(id = R.color.white),
        elevation = 0.dp
    )
}

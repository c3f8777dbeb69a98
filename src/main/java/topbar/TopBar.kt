/*
 * Draws the app's top bar for each TopBarType variant and reports taps as TopBarAction values
 * through the one callback that variant carries. The caller builds a TopBarType.WithIcon.Action
 * with a title, an end icon painter and a handler, and TopBar turns it into a flat white
 * TopAppBar. The handler tells the two taps apart by the action it receives.
 */
package topbar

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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

/** What the user tapped in a [TopBar]. */
sealed interface TopBarAction {
    /**
     * Sent when the back arrow at the start of the bar is tapped.
     */
    object BackClick : TopBarAction
    /**
     * Sent when the end icon is tapped, to the same handler that receives BackClick.
     */
    object IconClick : TopBarAction
}

/** The kind of top bar to draw. */
sealed interface TopBarType {
    /**
     * The variants that carry an end icon. Each one needs its own branch in TopBar's when to be
     * drawn.
     */
    sealed interface WithIcon : TopBarType {
        /** A back arrow, the title, and [iconBackPress] at the end; both taps go to [onBackAction]. */
        data class Action(
            val title: String,
            val iconBackPress: Painter,
            val onBackAction: (TopBarAction) -> Unit,
        ) : WithIcon
    }
}

@Composable
fun TopBar(topBarConfig: TopBarType) {
    // Only the Action variant has a branch, so a new TopBarType variant draws nothing until a
    // branch is added here.
    when (topBarConfig) {
        is TopBarType.WithIcon.Action -> TopAppBar(
            title = {
                Box(Modifier.fillMaxSize()) {
                    // All three children share one full-size Box and are placed by alignment, not
                    // in a Row. This keeps the title centred across the whole bar whatever the
                    // widths of the arrow and the icon.
                    Image(
                        modifier = Modifier.align(Alignment.CenterStart)
                            .clickable { topBarConfig.onBackAction(TopBarAction.BackClick) },
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = ""
                    )
                    // Grey_8 text in the h4 style on the white bar background.
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = topBarConfig.title,
                        style = MaterialTheme.typography.h4,
                        color = colorResource(id = R.color.grey_8)
                    )
                    // Padding comes before clickable, so the 16dp gap at the right edge is not
                    // part of the tap target.
                    Image(
                        modifier = Modifier.align(Alignment.CenterEnd).padding(end = 16.dp)
                            .clickable { topBarConfig.onBackAction(TopBarAction.IconClick) },
                        painter = topBarConfig.iconBackPress,
                        contentDescription = ""
                    )
                }
            },
            backgroundColor = colorResource(id = R.color.white),
            elevation = 0.dp
        )
    }
}

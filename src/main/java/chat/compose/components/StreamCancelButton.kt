/*
 * Shows a close icon on the theme's button background, tinted with the accent color, and calls
 * onClick when tapped.
 */
package chat.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.interaction.InteractionSource
import androidx.compose.material.Icon
import app.painter.painterResource
import app.shape.DefaultShape
import app.strings.stringResource
import chat.compose.theme.LocalChatColors
import com.fendavel.shop.R

@Composable
public fun CancelButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    val chatColors = LocalChatColors.current
    // indication = null gives no visual press feedback, and remember keeps one interaction source
    // across recompositions instead of creating a new one each time.
    val inputModifier = modifier
        .background(chatColors.buttonBackground, DefaultShape)
        .clickable(
            interactionSource = remember { InteractionSource() },
            indication = null,
            onClick = onClick,
        )

    // The icon itself carries the background and the click handler, so its bounds are the tap
    // target.
    Icon(
        modifier = inputModifier,
        painter = painterResource(id = R.drawable.stream_compose_ic_close),
        contentDescription = stringResource(id = R.string.stream_compose_cancel),
        tint = chatColors.accentColor,
    )
}

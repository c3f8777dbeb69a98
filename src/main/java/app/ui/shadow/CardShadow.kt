package app.ui.shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How far a card's shadow reaches and its colour. */
class CardShadowStyle(val elevation: Dp, val color: Color)

/** The soft shadow under the app's white cards. */
fun cardShadowStyle(): CardShadowStyle = CardShadowStyle(4.dp, Color.Black.copy(alpha = 0.12f))

/** Draws [style]'s shadow around [shape] behind the content, without clipping it. */
fun Modifier.cardShadow(style: CardShadowStyle, shape: Shape): Modifier =
    shadow(style.elevation, shape, clip = false, ambientColor = style.color, spotColor = style.color)

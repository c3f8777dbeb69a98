package app.util

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Lifts a card by [elevation]: a shadow under the card's 8dp rounded corners. */
fun Modifier.cardElevation(elevation: Dp): Modifier = shadow(elevation, RoundedCornerShape(8.dp))

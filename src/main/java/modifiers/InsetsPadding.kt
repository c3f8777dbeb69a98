package modifiers

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** Pads [modifier] by the system bars' insets, so a screen's content stays clear of the status and navigation bars. */
fun insetsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()

package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** A section container spans the full width of the list it sits in. */
fun Modifier.containerStyle(): Modifier = fillMaxWidth()

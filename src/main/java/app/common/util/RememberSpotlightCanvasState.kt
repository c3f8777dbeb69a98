package app.common.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import spotlight.SpotlightCanvasState

/** One spotlight canvas state for the screen, kept across recompositions. */
@Composable
fun rememberSpotlightCanvasState(): SpotlightCanvasState = remember { SpotlightCanvasState() }

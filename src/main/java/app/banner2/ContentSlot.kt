package app.banner2

import androidx.compose.runtime.Composable

/**
 * Content that can be rendered as a composable.
 */
interface ContentSlot {
    @Composable
    fun render()
}

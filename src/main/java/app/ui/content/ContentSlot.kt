/*
 * Declares a single composable render hook that implementers fill with their own UI content.
 */
package app.ui.content

import androidx.compose.runtime.Composable

interface ContentSlot {
    @Composable
    fun render()
}

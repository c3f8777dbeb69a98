/*
 * A single composable render method lets any content fill this slot.
 */
package ui.contract

import androidx.compose.runtime.Composable

interface ContentSlot {
    @Composable
    fun render()
}

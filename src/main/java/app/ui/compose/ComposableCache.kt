/*
 * Keeps one shared composable lambda that ignores its padding argument and renders the component
 * list preview.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.designsystem.atom.ComponentListPreview

object ComposableCache {
    val COMPONENT_PREVIEW: @Composable (PaddingValues) -> Unit =
        { ComponentListPreview() }
}

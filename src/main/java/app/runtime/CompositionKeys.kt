package app.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentCompositeKeyHash

object CompositionKeys {
    /** The hash of the current place in the composition. */
    @Composable
    fun currentKeyHash(): Int = currentCompositeKeyHash
}

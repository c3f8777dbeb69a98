/*
 * Gives every pair of swipe anchors the same fractional threshold, so a release must cover most of
 * the distance to settle on the other anchor.
 */
package app.chip

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

@OptIn(ExperimentalMaterialApi::class)
object SpringSpecFactory : (Int, Int) -> ThresholdConfig {
    override fun invoke(a: Int, b: Int): ThresholdConfig {
        // With anchors at 0 and 240 px, the 0.9 fraction puts the switch point at 216 px.
        return FractionalThreshold(0.9f)
    }
}

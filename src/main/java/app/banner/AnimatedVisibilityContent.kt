/*
 * Wraps a content lambda as an animated-visibility body that always renders HomeHeader, ignoring
 * the scope.
 */
package app.banner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class AnimatedVisibilityContent(private val changedBits: Int, private val content: () -> Unit) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The incoming changed value is ignored. The stored bits are shifted instead: 0x3000
        // shifted by 12 gives 3, and masking with 14 leaves 2.
        HomeHeader(content, composer, (changedBits shr 12) and 14, 0)
    }
}

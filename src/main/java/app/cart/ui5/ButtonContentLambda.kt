package app.cart.ui5

import androidx.compose.runtime.Composer

/**
 * Header content with every optional argument at its default except the second.
 */
internal object ButtonContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // Only the second argument is given; the default mask leaves the rest at their defaults.
            HomeHeader(null, eb0.h.Y, null, null, null, null, null, 0, null, 0, null, null, false, null, null, null, null, null, null, false, composer, 48, 0, 1048573)
        } else {
            // Reached only when nothing changed and skipping is allowed.
            composer.skipToGroupEnd()
        }
    }
}

package app.cart.ui5

import androidx.compose.runtime.Composer

internal object EmptyContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Draws nothing either way; only the skip handling runs here.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}

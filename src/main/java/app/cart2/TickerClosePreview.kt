/*
 * Calls TickerBanner with two nulls and a final Int of 3, ignoring the AppTheme argument.
 */
package app.cart2

import theme.AppTheme

object TickerClosePreview : (AppTheme, u0.j_2, Int) -> Unit {
    override fun invoke(theme: AppTheme, composer: u0.j_2, changed: Int) {
        // changed = 16 masked with 0x51 stays 16, so composer.i() decides whether composer.E()
        // replaces the banner.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            TickerBanner(
                null, null,
                composer, 0, 3
            )
        }
    }
}

/*
 * Renders GiftCartContent with all six leading arguments set to null and a final Int of 63, which
 * has exactly six low bits set. The theme parameter is ignored.
 */
package app.cart2

import theme.AppTheme

object EmptyStatePreview : (AppTheme, u0.j_2, Int) -> Unit {
    override fun invoke(theme: AppTheme, composer: u0.j_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            GiftCartContent(
                null,
                null,
                null,
                null,
                null,
                null,
                composer,
                0,
                63
            )
        }
    }
}

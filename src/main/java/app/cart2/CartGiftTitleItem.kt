/*
 * Shows the cart_gift_title string in AppTypography.body on a modifier built from one 26f value.
 * The scope argument is never read.
 */
package app.cart2

import com.fendavel.shop.R
import theme.AppTheme
import theme.AppTypography

object CartGiftTitleItem : (c0.d_2, u0.j_2, Int) -> Unit {
    override fun invoke(scope: c0.d_2, composer: u0.j_2, changed: Int) {
        // changed = 18 gives 18 and 0x51 = 16, so composer.i() decides between composer.E() and
        // drawing; changed = 17 gives 17 and always draws.
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            val modifier = androidx.compose.foundation.layout.e_2.j(
                androidx.compose.ui.e_2.a_2.c, 0.0f, 26f, 0.0f, 0.0f, 13
            )
            val text = fx.z_2.M(R.string.cart_gift_title, composer)
            bv.b_2.i(AppTheme, composer)
            l0.z9_2.c(
                text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                AppTypography.body, composer, 48, 0, 65532
            )
        }
    }
}

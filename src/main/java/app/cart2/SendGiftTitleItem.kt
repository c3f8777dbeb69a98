/*
 * Shows send_gift in AppTypography.headline and AppColors.textPrimary with no modifier. It passes
 * null where the other text items pass one, and 0 and 65530 as Ints instead of 48 and 65528.
 */
package app.cart2

import com.fendavel.shop.R
import theme.AppColors
import theme.AppTheme
import theme.AppTypography

object SendGiftTitleItem : (c0.d_2, u0.j_2, Int) -> Unit {
    override fun invoke(scope: c0.d_2, composer: u0.j_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            val text = fx.z_2.M(R.string.send_gift, composer)
            bv.b_2.i(AppTheme, composer)
            val style = AppTypography.headline
            AppTheme.colors(composer)
            l0.z9_2.c(
                text, null, AppColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 0, 0, 65530
            )
        }
    }
}

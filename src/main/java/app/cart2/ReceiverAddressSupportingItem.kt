/*
 * Shows receiver_address_supporting_text in AppTypography.caption and AppColors.textPrimary on a
 * modifier built from one 8f value. Text and styling never depend on the lambda's arguments.
 */
package app.cart2

import com.fendavel.shop.R
import theme.AppColors
import theme.AppTheme
import theme.AppTypography

object ReceiverAddressSupportingItem : (c0.d_2, u0.j_2, Int) -> Unit {
    override fun invoke(scope: c0.d_2, composer: u0.j_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            val modifier = androidx.compose.foundation.layout.e_2.j(
                androidx.compose.ui.e_2.a_2.c, 0.0f, 8f, 0.0f, 0.0f, 13
            )
            val text = fx.z_2.M(R.string.receiver_address_supporting_text, composer)
            bv.b_2.i(AppTheme, composer)
            val style = AppTypography.caption
            // The result of AppTheme.colors is dropped; the color passed below is read from
            // AppColors instead.
            AppTheme.colors(composer)
            l0.z9_2.c(
                text, modifier, AppColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, style, composer, 48, 0, 65528
            )
        }
    }
}

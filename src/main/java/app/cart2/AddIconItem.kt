/*
 * Draws the ic_plus drawable in AppColors.iconTint, passing an empty string as the second
 * argument. It uses a modifier built by e_2.j from one 4f value and a final Int of 11.
 */
package app.cart2

import com.fendavel.shop.R
import app.material.s3_2
import theme.AppColors
import theme.AppTheme

object AddIconItem : (u0.j_2, Int) -> Unit {
    override fun invoke(composer: u0.j_2, changed: Int) {
        // && short-circuits, so composer.i() is called only when the mask matches; for example,
        // changed = 2 gives 2 and 0xb = 2.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.E()
        } else {
            val modifier = androidx.compose.foundation.layout.e_2.j(
                androidx.compose.ui.e_2.a_2.c, 0.0f, 0.0f, 4f, 0.0f, 11
            )
            val painter = f2.d_2.a(R.drawable.ic_plus, composer)
            bt.n_2.p(AppTheme, composer)
            s3_2.a(
                painter,
                "",
                modifier,
                AppColors.iconTint,
                composer,
                440,
                0
            )
        }
    }
}

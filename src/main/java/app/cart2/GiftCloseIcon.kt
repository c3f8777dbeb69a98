/*
 * Draws ic_ticker_close_dark with a null second argument on a modifier made by f_2.p from 24f
 * passed twice. TickerCloseIcon makes the same call, so a change here does not reach it.
 */
package app.cart2

import com.fendavel.shop.R
import app.material.s3_2

object GiftCloseIcon : (u0.j_2, Int) -> Unit {
    override fun invoke(composer: u0.j_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.E()
        } else {
            val companion = androidx.compose.ui.e_2.a_2.c
            val size = 24f
            val modifier = androidx.compose.foundation.layout.f_2.p(companion, size, size)
            s3_2.a(
                f2.d_2.a(R.drawable.ic_ticker_close_dark, composer),
                null, modifier, 0L, composer, 440, 8
            )
        }
    }
}

/*
 * Draws the ic_ticker_close_dark drawable at 24 by 24 through s3_2.a, with a null second argument,
 * unless the skip check returns early.
 */
package app.campaign.ui

import androidx.compose.ui.Modifier
import com.fendavel.shop.R
import f2.d_2
import kotlin.jvm.internal.Lambda
import app.material.s3_2

object CloseIconLambda : Lambda<Unit>(2), Function2<u0.j_2, Int, Unit> {
    override fun invoke(composer: u0.j_2, changed: Int) {
        // 11 keeps bits 0, 1 and 3, and only bit 1 alone passes: changed 2 masks to 2 and may
        // skip, while changed 3 stays 3 and draws.
        if ((changed and 11) == 2 && composer.i()) {
            composer.E()
            return
        }
        u0.d0_2.a_5
        s3_2.a(
            d_2.a(R.drawable.ic_ticker_close_dark, composer),
            null,
            androidx.compose.foundation.layout.f_2.p(Modifier, 24f, 24f),
            0L,
            composer,
            440,
            8
        )
    }
}

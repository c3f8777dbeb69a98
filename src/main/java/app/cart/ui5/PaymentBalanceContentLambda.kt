package app.cart.ui5

import androidx.compose.runtime.Composer
import app.state.AstroBalanceState
import com.fendavel.shop.data.payment.model.PaymentAstroBalanceDataModel

/**
 * Like ButtonContentLambda, but also passes a fixed balance state labelled "Rp10.000".
 */
internal object PaymentBalanceContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // The second argument and the balance state are given; the default mask leaves the rest at their defaults.
            HomeHeader(null, eb0.h.Y, null, null, null, null, null, 0, null, 0, null, null, false, AstroBalanceState.Data(PaymentAstroBalanceDataModel(1919, "Rp10.000")), null, null, null, null, null, false, composer, 48, 4096, 1040381)
        } else {
            // Reached only when nothing changed and skipping is allowed.
            composer.skipToGroupEnd()
        }
    }
}

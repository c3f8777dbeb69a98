/*
 * Sums totalEarnedAstroCoin over the state's cart rows on each call, passing each value and the
 * total through orZero.
 */
package alerts

import androidx.compose.runtime.State
import app.cart.model2.CartUiModel
import util.orZero

class TotalSumProvider(private val state: State<List<CartUiModel>>) : () -> Any {
    override fun invoke(): Any {
        return state.value.sumOf {
            it.totalEarnedAstroCoin.orZero()
        }.orZero()
    }
}

/*
 * Builds submit arguments from a notes map: the cart's productId through orZero, the quantity
 * state's value at call time, and the map serialized by JSONObject, so {note=hi} becomes
 * {"note":"hi"}.
 */
package app.cart.atcsheet

import app.cart.model.Cart
import org.json.JSONObject
import util.orZero
import androidx.compose.runtime.MutableState

class SubmitNotesCallback(
    val onSubmit: (Int, Int, String) -> Unit,
    val source: Cart,
    val quantityState: MutableState<Int>
) : (Map<*, *>) -> Unit {
    override fun invoke(p1: Map<*, *>) {
            onSubmit(
                source.productId.orZero(), quantityState.value, JSONObject(
                    p1.toMap()
                ).toString()
            )
    }
}

package app.cart.ui5

import a1.b_2
import app.util.a_2
import androidx.compose.runtime.MutableState
import w2.c_2
import w2.h

/**
 * Computes an offset from the x and y state values.
 */
class FloatOffsetMapper(
    private val xOffset: MutableState<Float>,
    private val yOffset: MutableState<Float>
) : (c_2) -> h {

    override fun invoke(offset: c_2): h {
        // The incoming offset is ignored; only the current x and y state values are used.
        return h(b_2.r(a_2.a0(xOffset.value), a_2.a0(yOffset.value)))
    }
}

package app.banner

import u0.p1_2
import w2.e_2

// Dp State Setter
class DpStateSetter(
    @JvmField val state: p1_2<e_2>
) : Function1<e_2, Unit> {
    /**
     * Each value passed in replaces whatever state held before.
     */
    override fun invoke(dp: e_2) { state.value = dp }
}

/*
 * Passes a modifier built by f_2.h from the base modifier and 18f to a1.b_2.s with 6, and emits
 * nothing else. The scope argument is not read.
 */
package app.cart2

object GiftSpacerItem : (c0.d_2, u0.j_2, Int) -> Unit {
    override fun invoke(scope: c0.d_2, composer: u0.j_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            a1.b_2.s(
                androidx.compose.foundation.layout.f_2.h(
                    androidx.compose.ui.e_2.a_2.c, 18f
                ),
                composer, 6
            )
        }
    }
}

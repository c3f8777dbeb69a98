/*
 * Renders the item at index i by calling k_2.a with a modifier filled with selectedColor when i
 * equals selectedIndex, and with unselectedColor otherwise, then adds itemSpacing after every item
 * except the last.
 */
package app.alert

import a1.b_2
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import androidx.lifecycle.s
import b0.k_2
import c0.d_2
import h0.g_2
import theme.ChipDimens
import u0.j_2

internal class AlertItemContent(
    private val selectedIndex: Int,
    private val itemCount: Int,
    private val selectedColor: Long,
    private val unselectedColor: Long
): Function4<d_2, Int, j_2, Int, Unit> {
    override fun invoke(lazyItemScope: d_2, i: Int, composer: j_2, changed: Int) {
        // Bits 16 or 32 come from composer.d(i) only when the caller left the bits in 112 clear;
        // for example, changed 0 with d true gives dirty 32.
        val dirty = if ((changed and 112) == 0) changed or (if (composer.d(i)) 32 else 16) else changed
        // Skip when nothing has changed and the composer allows skipping
        if ((dirty and 721) == 144 && composer.i()) {
            composer.E()
            return
        }
        when (i) {

            selectedIndex -> {
                // Each branch places its k_2.a call between composer.v, using its own key, and
                // composer.J.
                composer.v(1007389713)
                k_2.a(
                    c_2.c(s.D(f_2.o(androidx.compose.ui.e_2.a_2.c, 6), g_2.a),
                        selectedColor), composer, 0)
                composer.J()
            }

            else -> {
                composer.v(1007389943)
                k_2.a(
                    c_2.c(s.D(f_2.o(androidx.compose.ui.e_2.a_2.c, 6), g_2.a),
                        unselectedColor), composer, 0)
                composer.J()
            }

        }
        // With itemCount 3, indices 0 and 1 get spacing after them and index 2 does not.
        if (i != itemCount - 1)
            b_2.s(e_2.h(
                androidx.compose.ui.e_2.a_2.c,
                ChipDimens.itemSpacing,
                0f,
                2), composer, 0)
    }


}

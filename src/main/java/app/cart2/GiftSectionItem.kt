/*
 * Emits one node whose content calls t1_2.a with AppColors.divider, 5f and a modifier built from
 * AppDimens.cornerRadius. The node's own modifier is built from 1.0f, then 100f twice and 21f. A
 * run of composer calls sets up the node before the divider, and a2.z_2.k(composer) is the last
 * call after it.
 */
package app.cart2

import androidx.appcompat.widget.b1_2
import app.material.t1_2
import theme.AppColors
import theme.AppDimens
import theme.AppTheme
import u0.s2_2

object GiftSectionItem : (c0.d_2, u0.j_2, Int) -> Unit {
    override fun invoke(scope: c0.d_2, composer: u0.j_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.i()) {
            composer.E()
        } else {
            val companion = androidx.compose.ui.e_2.a_2.c
            val modifier = androidx.compose.foundation.layout.f_2.f(companion, 1.0f)
            // horizontalPadding fills two slots of e_2.j, so changing it moves both values
            // together.
            val horizontalPadding = 100f
            val modifier2 = androidx.compose.foundation.layout.e_2.j(
                modifier, horizontalPadding, 21f, horizontalPadding, 0.0f, 8
            )

            // Box holding a rounded divider, emitted as a layout node
            composer.v(733328855)
            val measurePolicy = b0.k_2.c(g1.a_2.a_3.a, false, composer)
            composer.v(-1323940314)
            val compositeKeyHash = b90.j_2.K(composer)
            val localMap = composer.n()
            val nodeFactory = a2.e_2.a_2.b_5
            val content = y1.r_2.c(modifier2)
            // When composer.j() is not a u0.d_2, b90.j_2.R() is called before any node setup runs.
            if (composer.j() !is u0.d_2) {
                b90.j_2.R()
            }
            composer.C()
            // composer.f() picks exactly one branch per pass: true hands nodeFactory to
            // composer.l, and false calls composer.o().
            if (composer.f()) {
                composer.l(nodeFactory)
            } else {
                composer.o()
            }
            j0.b_2.p(composer, measurePolicy, a2.e_2.a_2.f_4)
            j0.b_2.p(composer, localMap, a2.e_2.a_2.e_4)
            val setCompositeKeyHash = a2.e_2.a_2.i
            // a8.a_2.m runs when composer.f() is true or when composer.w() differs from
            // compositeKeyHash; otherwise the hash step is skipped.
            if (composer.f() || composer.w() != compositeKeyHash) {
                a8.a_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            b1_2.k(0, content, s2_2(composer), composer, 2058660585)

            // dividerModifier starts from the plain companion, not modifier2, so the 1.0f, 100f
            // and 21f values do not apply to the divider.
            val dividerModifier = androidx.lifecycle.s.D(companion, h0.g_2.a(AppDimens.cornerRadius))
            bt.n_2.p(AppTheme, composer)
            t1_2.a(dividerModifier, AppColors.divider, 5f, 0.0f, composer, 384, 8)
            a2.z_2.k(composer)
        }
    }
}

/*
 * Calls bv.b_2.i with p8.e_2.a, then passes text style g_2.n and a ContentLayout to z9_2.a, unless
 * the skip check on changed and composer.i() holds.
 */
package chat.ui.compose

import b0.d2_2
import app.material.p6_2
import app.material.z9_2
import app.functional2.x_2
import theme.g_2
import u0.j3
import u0.j_2

/**
 * Provides the text style to [ContentLayout] and shows it.
 */
class ContentWrapper(
    val flags: Int,
    val vh: Int,
    val state: p6_2,
    val level: j3<x_2>,
    val desc: ((j_2, Int) -> Unit)?,
    val scroll: ((j_2, Int) -> Unit)?,
    val approve: ((j_2, Int) -> Unit)?,
    val indicator: (d2_2, j_2, Int) -> Unit,
    val isSent: Boolean,
    val ready: Boolean,
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.E()
        } else {
            bv.b_2.i(p8.e_2.a, composer)
            val textStyle = g_2.n
            // Fields map in order: flags to indicatorWidth, vh to swipeDistance, level to
            // swipeOffset, desc, scroll and approve to start, end and trailing content, isSent to
            // shouldShowSecondaryContent, ready to isSwipingEnabled.
            z9_2.a(
                textStyle,
                b1.b_2.b(
                    composer,
                    -1480914291,
                    ContentLayout(flags, vh, state, level, desc, scroll, approve, indicator, isSent, ready)
                ),
                composer,
                48
            )
        }
    }
}

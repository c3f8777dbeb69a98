/*
 * Provides x_2.e of position's current a_5 through w0_2.a_5 and, inside that, shows a
 * ContentWrapper built from the same ten fields in the same order.
 */
package chat.ui.compose

import b0.d2_2
import app.material.p6_2
import app.material.w0_2
import app.functional2.x_2
import u0.j3
import u0.j_2
import u0.k0_2

/**
 * Provides a value derived from [position] and shows [ContentWrapper].
 */
class IndicatorContent(
    val flags: Int,
    val vh: Int,
    val state: p6_2,
    val position: j3<x_2>,
    val desc: ((j_2, Int) -> Unit)?,
    val scroll: ((j_2, Int) -> Unit)?,
    val approve: ((j_2, Int) -> Unit)?,
    val indicator: (d2_2, j_2, Int) -> Unit,
    val isSent: Boolean,
    val ready: Boolean,
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        // If changed masked with 0xb is 2 and composer.i() is true, only composer.E() runs.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.E()
        } else {
            // position also becomes ContentWrapper.level and then ContentLayout.swipeOffset, where
            // its a_5 is read again as the default end icon color.
            val providedValues = arrayOf(w0_2.a_5.b(x_2.e(position.value.a_5)))
            k0_2.a(
                providedValues,
                b1.b_2.b(
                    composer,
                    -731905634,
                    ContentWrapper(flags, vh, state, position, desc, scroll, approve, indicator, isSent, ready)
                ),
                composer,
                56
            )
        }
    }
}

/*
 * Lays out a row in three parts: a leading box that exists only when there is start content or
 * shown end content, then swipeableContent given the row scope, then trailingContent if set.
 * Values from contentState and swipeOffset are provided around the start and end content, while
 * indicatorWidth and swipeDistance are used only as bit flags for the content calls.
 * ContentWrapper builds this object and calls it. The calls on composer run strictly in the
 * written order, and each box is set up before its content is emitted.
 */
package chat.ui.compose

import app.layout.z_2
import androidx.appcompat.widget.b1_2
import androidx.lifecycle.s
import androidx.lifecycle.s1_2
import b0.a2_2
import b0.d2_2
import b0.e2_2
import b0.k_2
import b2.i3_2
import b2.n1_2
import h0.g_2
import app.material.m0_2
import app.material.p6_2
import app.material.w0_2
import app.material.x0_2
import app.functional2.x_2
import u0.j3
import u0.j_2
import u0.k0_2
import y1.r_2

/**
 * Lays out a row made of an optional box with the start and end contents, the main content
 * and an optional trailing content.
 */
class ContentLayout(
    val indicatorWidth: Int,
    val swipeDistance: Int,
    val contentState: p6_2,
    val swipeOffset: j3<x_2>,
    val contentStartPlaceable: ((j_2, Int) -> Unit)?,
    val contentEndPlaceable: ((j_2, Int) -> Unit)?,
    val trailingContent: ((j_2, Int) -> Unit)?,
    val swipeableContent: (d2_2, j_2, Int) -> Unit,
    val shouldShowSecondaryContent: Boolean,
    val isSwipingEnabled: Boolean,
) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        // If changed masked with 0xb equals 2 and composer.i() returns true, only composer.E()
        // runs. For example, changed = 6 gives 6 and 0xb = 2, so the outcome then rests on
        // composer.i().
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.E()
        } else {
            // baseModifier is the starting modifier for the row, the leading box and the end icon
            // box.
            val baseModifier = androidx.compose.ui.e_2.a_2.c
            val rowModifier = androidx.compose.foundation.layout.f_2.b(baseModifier, 0.0f, m0_2.a, 1)
            val horizontalArrangement = b0.e_2.a
            val verticalAlignment = g1.a_2.a_3.k
            // Fields are copied into locals first; indicatorWidth becomes mainFlags and
            // swipeDistance becomes iconFlags, and both serve only as flag sources below.
            val startContent = contentStartPlaceable
            val showSecondary = shouldShowSecondaryContent
            val endContent = contentEndPlaceable
            val mainContent = swipeableContent
            val mainFlags = indicatorWidth
            val trailing = trailingContent
            val colors = contentState
            val enabled = isSwipingEnabled
            val iconFlags = swipeDistance
            val offset = swipeOffset
            composer.v(693286680)
            val rowMeasurePolicy = a2_2.a(horizontalArrangement, verticalAlignment, composer)
            composer.v(-1323940314)
            // The density, layout direction and view configuration locals read here are read again
            // for each box below.
            val densityLocal = n1_2.e_4
            val rowDensity = composer.L(densityLocal) as w2.c_2
            val layoutDirectionLocal = n1_2.k_3
            val rowLayoutDirection = composer.L(layoutDirectionLocal) as w2.l_2
            val viewConfigurationLocal = n1_2.p_3
            val rowViewConfiguration = composer.L(viewConfigurationLocal) as i3_2
            // nodeFactory goes to composer.l in the row and in both boxes whenever composer.f() is
            // true.
            val nodeFactory = a2.e_2.a_2.b_5
            val rowContent = r_2.b(rowModifier)
            // If composer.j() is not a u0.d_2, b90.j_2.R() runs and a NullPointerException is
            // thrown, so nothing below is emitted; each box repeats this check.
            if (composer.j() !is u0.d_2) {
                b90.j_2.R()
                throw NullPointerException()
            }
            composer.C()
            if (composer.f()) {
                composer.l(nodeFactory)
            } else {
                composer.o()
            }
            composer.D()
            val setMeasurePolicy = a2.e_2.a_2.f_4
            // Each j0.b_2.p pairs a value with its a2.e_2.a_2 setter: measure policy with f_4,
            // density with d_4, layout direction with g_4; the view configuration goes with h_2
            // through bv.b_2.g.
            j0.b_2.p(composer, rowMeasurePolicy, setMeasurePolicy)
            val setDensity = a2.e_2.a_2.d_4
            j0.b_2.p(composer, rowDensity, setDensity)
            val setLayoutDirection = a2.e_2.a_2.g_4
            j0.b_2.p(composer, rowLayoutDirection, setLayoutDirection)
            val setViewConfiguration = a2.e_2.a_2.h_2
            // rowContent comes from rowModifier, while the boxes below build theirs from their own
            // modifiers.
            b1_2.k(
                0,
                rowContent,
                bv.b_2.g(composer, rowViewConfiguration, setViewConfiguration, composer),
                composer,
                2058660585
            )
            val rowScope = e2_2.a
            composer.v(-335125755)
            // Because && binds tighter than ||, the box exists when start content is set, or when
            // secondary content is shown and end content is set. Example: startContent null,
            // shouldShowSecondaryContent true and contentEndPlaceable set give a box holding only
            // the end icon; with shouldShowSecondaryContent false there is no box.
            if (startContent != null || showSecondary && endContent != null) {
                composer.v(733328855)
                val boxMeasurePolicy = k_2.c(g1.a_2.a_3.a, false, composer)
                composer.v(-1323940314)
                val boxDensity = composer.L(densityLocal) as w2.c_2
                val boxLayoutDirection = composer.L(layoutDirectionLocal) as w2.l_2
                val boxViewConfiguration = composer.L(viewConfigurationLocal) as i3_2
                val boxContent = r_2.b(baseModifier)
                if (composer.j() !is u0.d_2) {
                    b90.j_2.R()
                    throw NullPointerException()
                }
                composer.C()
                if (composer.f()) {
                    composer.l(nodeFactory)
                } else {
                    composer.o()
                }
                bt.n_2.m(
                    0,
                    boxContent,
                    bd.a_2.k(
                        composer, composer, boxMeasurePolicy, setMeasurePolicy, composer, boxDensity, setDensity,
                        composer, boxLayoutDirection, setLayoutDirection, composer, boxViewConfiguration,
                        setViewConfiguration, composer
                    ),
                    composer,
                    2058660585,
                    1922901289
                )
                if (startContent != null) {
                    // colors.a gets isSwipingEnabled and shouldShowSecondaryContent, and its
                    // result feeds both provided values: itself through x0_2.a_5 and x_2.e of its
                    // a_5 through w0_2.a_5.
                    val startColor = colors.a(enabled, showSecondary, composer)
                    // The flag keeps bits 25 to 27 of swipeDistance moved down to bits 4 to 6,
                    // plus 8: swipeDistance = 1 shl 25 gives 0x10, so k0_2.a gets 0x18 = 24.
                    k0_2.a(
                        arrayOf(x0_2.a_5.b(startColor.value), w0_2.a_5.b(x_2.e(startColor.value.a_5))),
                        startContent,
                        composer,
                        iconFlags shr 21 and 0x70 or 8
                    )
                }
                // This composer.J() runs whether or not startContent was set.
                composer.J()
                if (showSecondary && endContent != null) {
                    // iconColor starts from swipeOffset's current a_5 and is replaced by colors.c
                    // only when start content exists, so without start content the end icon
                    // follows swipeOffset.
                    var iconColor = offset.value.a_5
                    // composer.v(1922902176) comes before the if and composer.J() after the else,
                    // so both modifier branches sit between them.
                    composer.v(1922902176)
                    val iconModifier: androidx.compose.ui.e_2
                    // With start content present, the icon box gets p8.a_2.Y with shape g_2.a
                    // through c_2.b, then s.D with the same shape.
                    if (startContent != null) {
                        val iconBackground = p8.a_2.Y
                        val iconShape = g_2.a
                        iconModifier = s.D(
                            androidx.compose.foundation.c_2.b(baseModifier, iconBackground, iconShape),
                            iconShape
                        )
                        iconColor = colors.c(enabled, showSecondary, composer).value.a_5
                    } else {
                        iconModifier = baseModifier
                    }
                    composer.J()
                    // s1_2.p takes the same keys 733328855 and -1323940314 that the leading box
                    // passes to composer.v itself, with alignment g1.a_2.a_3.e.
                    val iconBoxMeasurePolicy =
                        s1_2.p(composer, 733328855, g1.a_2.a_3.e, false, composer, -1323940314)
                    val iconBoxDensity = composer.L(densityLocal) as w2.c_2
                    val iconBoxLayoutDirection = composer.L(layoutDirectionLocal) as w2.l_2
                    val iconBoxViewConfiguration = composer.L(viewConfigurationLocal) as i3_2
                    val iconBoxContent = r_2.b(iconModifier)
                    if (composer.j() !is u0.d_2) {
                        b90.j_2.R()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.l(nodeFactory)
                    } else {
                        composer.o()
                    }
                    b1_2.k(
                        0,
                        iconBoxContent,
                        bd.a_2.k(
                            composer, composer, iconBoxMeasurePolicy, setMeasurePolicy, composer, iconBoxDensity,
                            setDensity, composer, iconBoxLayoutDirection, setLayoutDirection, composer,
                            iconBoxViewConfiguration, setViewConfiguration, composer
                        ),
                        composer,
                        2058660585
                    )
                    // Only the color is provided here; the flag keeps bits 28 to 30 of
                    // swipeDistance, so 1 shl 28 gives 0x10 plus 8 = 24.
                    k0_2.a(
                        arrayOf(x0_2.a_5.b(x_2(iconColor))),
                        endContent,
                        composer,
                        iconFlags shr 24 and 0x70 or 8
                    )
                    // These closing calls run only on the end icon path, after endContent has gone
                    // to k0_2.a.
                    composer.J()
                    composer.r()
                    composer.J()
                    composer.J()
                }
                // z_2.k runs once for the leading box, after both start and end content.
                z_2.k(composer)
            }
            // This composer.J() follows composer.v(-335125755) whether or not the leading box was
            // built.
            composer.J()
            // swipeableContent gets bits 4 to 6 of indicatorWidth plus 6: indicatorWidth = 0x35
            // gives 0x30 or 6 = 0x36 (54).
            mainContent.invoke(rowScope, composer, mainFlags and 0x70 or 6)
            // trailingContent gets bits 1 to 3 of indicatorWidth: 0x35 and 0xe = 0x4.
            if (trailing != null) {
                trailing.invoke(composer, mainFlags and 0xe)
            }
            // The final z_2.k runs last, after every child of the row has been emitted.
            z_2.k(composer)
        }
    }
}

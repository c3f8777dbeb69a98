/*
 * Draws a collapsible description section. An outer padded column holds a header box with a
 * localized title and an arrow, and, while the expanded state is true, a body column with
 * ProductDescriptionText. The expanded state starts as true, is stored on the first run through k0
 * and O0 and is reused afterwards, and ToggleStateAction on the header's modifier flips it.
 * Incoming changedFlags and defaultFlags are widened into changedFlags3, which decides whether the
 * whole body is skipped. The function ends by handing its arguments to ProductDescriptionLambda so
 * it can run again.
 */
package app.campaign.ui

import androidx.compose.ui.Modifier
import com.fendavel.shop.R
import app.material.z9_2
import theme.TextStyles
import theme.ThemeAccess
import theme.ThemeColors
import u0.d0_2
import u0.e2_2

/**
 * Bit 1 of defaultFlags makes the body use plain Modifier in place of modifier, and bit 0 forces
 * the description bits to 6.
 */
fun DescriptionContent(
    changedFlags: Int,
    defaultFlags: Int,
    composer: u0.j_2,
    modifier: Modifier,
    productDescription: String
) {
    // Every later call goes to the object returned by h, not to composer itself.
    val startRestartGroup = composer.h(185496275)
    // Fills bits 1-3 for productDescription: 6 when defaultFlags bit 0 is set, else 4 or 2 from
    // K(productDescription) if changedFlags has none of those bits. For example, changedFlags 0
    // with K true gives 4.
    val changedFlags2 = changedFlags or if ((defaultFlags and 1) != 0) 6 else
        if ((changedFlags and 14) == 0) (if (startRestartGroup.K(productDescription)) 4 else 2) or changedFlags else changedFlags

    // Does the same for modifier in bits 4-6: 48 when defaultFlags bit 1 is set, else 32 or 16
    // from K(modifier) if changedFlags holds none of them.
    val changedFlags3 = if ((defaultFlags and 2) != 0) changedFlags2 or 48 else
        if ((changedFlags and 112) == 0) changedFlags2 or if (startRestartGroup.K(modifier)) 32 else 16 else changedFlags2

    // Kept separate so that the defaulted value, not the argument, reaches
    // ProductDescriptionLambda at the end.
    var localModifier = modifier

    // 91 keeps bits 0, 1, 3, 4 and 6, and only the pattern 18 may skip. So 2 or 16 = 18 may skip,
    // while 4 or 16 = 20 masks to 16 and recomposes.
    if ((changedFlags3 and 91) == 18 && startRestartGroup.i()) {
        startRestartGroup.E()
    } else {
        if ((defaultFlags and 2) != 0) {
            localModifier = Modifier
        }
        d0_2.a_5

        val fillMaxWidth = androidx.compose.foundation.layout.f_2.g(localModifier)
        val paddingModifier = androidx.compose.foundation.layout.e_2.h(fillMaxWidth, 16f, 0f, 2)

        // Outer column
        startRestartGroup.v(-483455358)
        // top and start are reused later for the body column's policy.
        val top = b0.e_2.c
        val start = g1.a_2.a_3.m
        val columnPolicy = b0.r_2.a(top, start, startRestartGroup)
        startRestartGroup.v(-1323940314)
        // Taken before the node is built and compared with k0() below, so the key hash is written
        // only when M is set or the stored value differs.
        val columnKeyHash = b90.j_2.K(startRestartGroup)
        val columnLocals = startRestartGroup.T()
        val nodeFactory = a2.e_2.a_2.b_5
        val columnContent = y1.r_2.c(paddingModifier)
        // If a is not a u0.d_2, R is called and a NullPointerException is thrown, so the node
        // steps below run only past this check. The header box and the body repeat the same
        // sequence.
        if (startRestartGroup.a !is u0.d_2) {
            b90.j_2.R()
            throw NullPointerException()
        }
        startRestartGroup.C()
        // The M flag chooses between l(nodeFactory) and o(). The same flag also forces the key
        // hash write below.
        if (startRestartGroup.M) {
            startRestartGroup.l(nodeFactory)
        } else {
            startRestartGroup.o()
        }
        // These three setters are fetched once and reused for the box and body nodes.
        val setMeasurePolicy = a2.e_2.a_2.f_4
        j0.b_2.p(startRestartGroup, columnPolicy, setMeasurePolicy)
        val setCompositionLocals = a2.e_2.a_2.e_4
        j0.b_2.p(startRestartGroup, columnLocals, setCompositionLocals)
        val setCompositeKeyHash = a2.e_2.a_2.i
        if (startRestartGroup.M || startRestartGroup.k0() != columnKeyHash) {
            androidx.recyclerview.widget.f_2.k(columnKeyHash, startRestartGroup, columnKeyHash, setCompositeKeyHash)
        }
        columnContent.invoke(u0.s2_2(startRestartGroup), startRestartGroup, 0)
        startRestartGroup.v(2058660585)

        // Remembered expanded state, initially expanded
        startRestartGroup.v(-492369756)
        // On the first run k0() returns the empty marker, so c20.h.G(true) is created and stored
        // with O0. Later runs reuse the object k0() returns, so the expanded value is not reset to
        // true.
        var expandedValue = startRestartGroup.k0()
        val empty = u0.j_2.a_2.a
        if (expandedValue == empty) {
            expandedValue = c20.h.G(true)
            startRestartGroup.O0(expandedValue)
        }
        startRestartGroup.Y(false)
        val expanded = expandedValue as u0.p1_2<Boolean>

        val fullWidth = androidx.compose.foundation.layout.f_2.f(Modifier, 1f)
        startRestartGroup.v(1157296644)
        // toggle is rebuilt when K(expanded) is true or the slot holds the empty marker; otherwise
        // the stored action is reused.
        val stateChanged = startRestartGroup.K(expanded)
        var toggle = startRestartGroup.k0()
        if (stateChanged || toggle == empty) {
            toggle = ToggleStateAction(expanded)
            startRestartGroup.O0(toggle)
        }
        startRestartGroup.Y(false)
        // The header's full-width modifier carries toggle, and running toggle flips expanded,
        // which picks the arrow and decides whether the body is built on the next pass.
        val clickableModifier = androidx.compose.foundation.e_2.c(fullWidth, false, toggle as Function0<Unit>, 7)

        // Header box: title and an arrow, clicking toggles the expanded state
        startRestartGroup.v(733328855)
        // The header box is built with the same node steps as the outer column, but on
        // clickableModifier.
        val boxPolicy = b0.k_2.c(g1.a_2.a_3.a, false, startRestartGroup)
        startRestartGroup.v(-1323940314)
        val boxKeyHash = b90.j_2.K(startRestartGroup)
        val boxLocals = startRestartGroup.T()
        val boxContent = y1.r_2.c(clickableModifier)
        if (startRestartGroup.a !is u0.d_2) {
            b90.j_2.R()
            throw NullPointerException()
        }
        startRestartGroup.C()
        if (startRestartGroup.M) {
            startRestartGroup.l(nodeFactory)
        } else {
            startRestartGroup.o()
        }
        j0.b_2.p(startRestartGroup, boxPolicy, setMeasurePolicy)
        j0.b_2.p(startRestartGroup, boxLocals, setCompositionLocals)
        if (startRestartGroup.M || startRestartGroup.k0() != boxKeyHash) {
            androidx.recyclerview.widget.f_2.k(boxKeyHash, startRestartGroup, boxKeyHash, setCompositeKeyHash)
        }
        // 2058660585 is the same key opened for the outer column above.
        a8.a_2.l(0, boxContent, u0.s2_2(startRestartGroup), startRestartGroup, 2058660585)
        val boxScope = androidx.compose.foundation.layout.c_2.a
        // The title comes from R.string.description, not from productDescription.
        val text = fx.z_2.M(R.string.description, startRestartGroup)
        val textModifier = boxScope.j(Modifier, g1.a_2.a_3.d)
        a2.z_2.j(ThemeAccess, startRestartGroup)
        val style = TextStyles.sectionTitle
        z9_2.c(
            text,
            textModifier,
            ThemeColors.titleText,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            startRestartGroup,
            0,
            0,
            65528
        )
        // Each branch uses its own key. Expanded shows ic_arrow_grey_down, and collapsed shows
        // ic_arrow_grey_up.
        if (expanded.value) {
            startRestartGroup.v(-1439633472)
            val arrowModifier = boxScope.j(Modifier, g1.a_2.a_3.f)
            y.o0_2.a(f2.d_2.a(R.drawable.ic_arrow_grey_down, startRestartGroup), "", arrowModifier, null, null, 0f, null, startRestartGroup, 56, 120)
            startRestartGroup.Y(false)
        } else {
            startRestartGroup.v(-1439633209)
            val arrowModifier = boxScope.j(Modifier, g1.a_2.a_3.f)
            y.o0_2.a(f2.d_2.a(R.drawable.ic_arrow_grey_up, startRestartGroup), "", arrowModifier, null, null, 0f, null, startRestartGroup, 56, 120)
            startRestartGroup.Y(false)
        }
        dy.r_2.e(startRestartGroup, false, true, false, false)

        // Description body, composed only while expanded
        startRestartGroup.v(-750548713)
        // When expanded.value is false, none of the body calls run, including the Y calls that
        // close it.
        if (expanded.value) {
            val bodyModifier = androidx.compose.foundation.layout.e_2.j(
                androidx.compose.foundation.layout.f_2.f(Modifier, 1f), 0f, 16f, 0f, 0f, 13
            )
            startRestartGroup.v(-483455358)
            val bodyPolicy = b0.r_2.a(top, start, startRestartGroup)
            startRestartGroup.v(-1323940314)
            val bodyKeyHash = b90.j_2.K(startRestartGroup)
            val bodyLocals = startRestartGroup.T()
            val bodyContent = y1.r_2.c(bodyModifier)
            if (startRestartGroup.a !is u0.d_2) {
                b90.j_2.R()
                throw NullPointerException()
            }
            startRestartGroup.C()
            if (startRestartGroup.M) {
                startRestartGroup.l(nodeFactory)
            } else {
                startRestartGroup.o()
            }
            j0.b_2.p(startRestartGroup, bodyPolicy, setMeasurePolicy)
            j0.b_2.p(startRestartGroup, bodyLocals, setCompositionLocals)
            if (startRestartGroup.M || startRestartGroup.k0() != bodyKeyHash) {
                androidx.recyclerview.widget.f_2.k(bodyKeyHash, startRestartGroup, bodyKeyHash, setCompositeKeyHash)
            }
            a8.a_2.l(0, bodyContent, u0.s2_2(startRestartGroup), startRestartGroup, 2058660585)
            // Passes only productDescription's bits 1-3, plus 48 for the modifier. For example,
            // changedFlags3 20 gives 20 and 14 = 4, then 4 or 48 = 52.
            ProductDescriptionText(
                changedFlags3 and 14 or 48,
                0,
                startRestartGroup,
                androidx.compose.foundation.layout.f_2.f(Modifier, 1f),
                productDescription
            )
            startRestartGroup.Y(false)
            startRestartGroup.Y(true)
            startRestartGroup.Y(false)
            startRestartGroup.Y(false)
        }
        dy.r_2.e(startRestartGroup, false, false, true, false)
        startRestartGroup.Y(false)
        d0_2.a_5
    }
    // Runs whether or not the body was skipped, and nothing is stored when b0 returns null.
    val endRestartGroup: e2_2? = startRestartGroup.b0()
    if (endRestartGroup != null) {
        // Keeps the original changedFlags and defaultFlags with localModifier, so a later run sees
        // the same defaults.
        endRestartGroup.d = ProductDescriptionLambda(
            changedFlags, defaultFlags, localModifier, productDescription
        )
    }
}

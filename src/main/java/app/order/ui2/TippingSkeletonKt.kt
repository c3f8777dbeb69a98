/*
 * Builds a fixed loading placeholder with no data input. TippingSkeletonList opens one vertical
 * layout node and calls TippingSkeletonRow ten times, with a spacer after each row. Each row nests
 * a horizontal node holding a grey_4 block beside an inner vertical node with two grey_3 bars.
 * Both functions read only shapesLocal and two colour resources. Each stores a restart lambda that
 * calls itself again with the same changed value and bit 0 set.
 */
package app.order.ui2

import b0.a2_2
import b0.c2_2
import app.material.q6_2
import app.material.r6_2
import u0.d0_2
import u0.e2_2
import u0.s2_2
import u0.w1_2
import y1.c0_2

/**
 * changed is the caller's change mask. When it is 0 and impl.i() returns true, only impl.E() runs
 * and no child content is emitted here.
 */
fun TippingSkeletonList(composer: u0.j_2, changed: Int) {
    val impl = composer.h(-523943932)

    if (changed == 0 && impl.i()) {
        impl.E()
    } else {
        d0_2.a_5
        val modifier = androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.e_2.h(
            androidx.compose.foundation.layout.f_2.f(androidx.compose.ui.e_2.a_2.c, 1.0F),
            16.0F, 0.0F, 2
        ), 1000.0F)

        impl.v(-483455358)
        val measure: c0_2 = b0.r_2.a(b0.e_2.c, g1.a_2.a_3.m, impl)
        impl.v(-1323940314)
        val groupKey: Int = b90.j_2.K(impl)
        val localMap: w1_2 = impl.T()
        val setNode = a2.e_2.a_2.b_5
        val measured = y1.r_2.c(modifier)

        // Every layout node in these files starts with this check. If impl.a is not a u0.d_2,
        // b90.j_2.R() runs and a NullPointerException is thrown before the node is touched, so the
        // later steps can rely on that type.
        if (impl.a !is u0.d_2) {
            b90.j_2.R()
            throw NullPointerException(null)
        }
        impl.C()

        // If impl.M is true, the node factory setNode is handed to impl.l; otherwise impl.o() is
        // called and no factory is used.
        if (impl.M) {
            impl.l(setNode)
        } else {
            impl.o()
        }

        // The measure policy and localMap captured before the node was started are written through
        // their setters in this order. This happens before groupKey is compared.
        j0.b_2.p(impl, measure, a2.e_2.a_2.f_4)
        j0.b_2.p(impl, localMap, a2.e_2.a_2.e_4)
        val keyHashSetter = a2.e_2.a_2.i

        // The key-hash setter runs only when impl.M is true or impl.k0() differs from the groupKey
        // read earlier. When the key is unchanged and impl.M is false, it is skipped.
        if (impl.M || impl.k0() != groupKey) {
            androidx.recyclerview.widget.f_2.k(groupKey, impl, groupKey, keyHashSetter)
        }

        c2_2.o(0, measured, s2_2(impl), impl, 2058660585, -777410342)

        // Ten placeholder rows, each followed by a full-width spacer
        for (iter in 0 until 10) {
            // The count is a literal 10 and nothing passed in changes it, so a spacer also follows
            // the tenth row. Each row gets changed 0 and makes its own skip decision.
            TippingSkeletonRow(impl, 0)
            a1.b_2.s(androidx.compose.foundation.layout.f_2.f(androidx.compose.ui.e_2.a_2.c, 1.0F), impl, 6)
        }

        dy.r_2.e(impl, false, false, true, false)
        impl.Y(false)
        d0_2.a_5
    }

    // impl.b0() may return null, and the restart lambda is stored in d only when a scope comes
    // back. The lambda ignores its Int argument and sets bit 0 of changed. For example, changed 0
    // becomes 1 before it passes through c20.h.R.
    val scopeUpdate: e2_2? = impl.b0()

    if (scopeUpdate != null) {
        scopeUpdate.d = { composer: u0.j_2, _: Int ->
            TippingSkeletonList(composer, c20.h.R(changed or 1)) }
    }
}

/**
 * Draws one placeholder row. The list always calls it with changed 0, so it uses the same skip
 * test as the list.
 */
fun TippingSkeletonRow(composer: u0.j_2, changed: Int) {
    val impl = composer.h(513087357)

    if (changed == 0 && impl.i()) {
        impl.E()
    } else {
        d0_2.a_5
        val modifier = androidx.compose.foundation.layout.e_2.j(
            androidx.compose.foundation.layout.f_2.f(androidx.compose.ui.e_2.a_2.c, 1.0F),
            0.0F, 16.0F, 0.0F, 0.0F, 13
        )

        // Outer row: a square placeholder followed by a column of two text placeholders
        impl.v(693286680)
        // These are vars because the nested column reuses them. measure, groupKey, localMap and
        // measured are overwritten for the inner node, so any use of the outer row's values must
        // come first.
        var measure: c0_2 = a2_2.a(b0.e_2.a, g1.a_2.a_3.j, impl)
        impl.v(-1323940314)
        var groupKey: Int = b90.j_2.K(impl)
        var localMap: w1_2 = impl.T()
        val setNode = a2.e_2.a_2.b_5
        var measured = y1.r_2.c(modifier)

        if (impl.a !is u0.d_2) {
            b90.j_2.R()
            throw NullPointerException(null)
        }
        impl.C()

        if (impl.M) {
            impl.l(setNode)
        } else {
            impl.o()
        }

        // The three setters are read once into locals and shared by the row and its nested column.
        // The list function reads them inline instead.
        val measurePolicySetter = a2.e_2.a_2.f_4

        j0.b_2.p(impl, measure, measurePolicySetter)

        val localMapSetter = a2.e_2.a_2.e_4

        j0.b_2.p(impl, localMap, localMapSetter)
        val keyHashSetter = a2.e_2.a_2.i

        if (impl.M || impl.k0() != groupKey) {
            androidx.recyclerview.widget.f_2.k(groupKey, impl, groupKey, keyHashSetter)
        }

        a8.a_2.l(0, measured, s2_2(impl), impl, 2058660585)
        // Every block reads shapesLocal through impl.L, casts it to q6_2 and takes its c field. A
        // provided value of any other type fails this cast.
        val shapesLocal = r6_2.a_5
        var drawModifier = androidx.compose.foundation.c_2.c(x10.h.a(
            androidx.compose.foundation.layout.f_2.o(androidx.lifecycle.s.D(androidx.compose.ui.e_2.a_2.c,
                (impl.L(shapesLocal) as q6_2).c), 60.0F), null),
            f2.b_2.a(com.fendavel.shop.R.color.grey_4, impl))
        b0.k_2.a(drawModifier, impl, 0)

        // spacing is used twice: as the column modifier's first offset and as the extra padding
        // value on the first bar. Changing it moves both.
        val spacing = 8.0F
        val columnModifier = androidx.compose.foundation.layout.e_2.j(
            androidx.compose.foundation.layout.f_2.f(androidx.compose.ui.e_2.a_2.c, 1.0F),
            spacing, 4.0F, 0.0F, 0.0F, 12
        )
        impl.v(-483455358)
        measure = b0.r_2.a(b0.e_2.c, g1.a_2.a_3.m, impl)
        impl.v(-1323940314)
        groupKey = b90.j_2.K(impl)
        localMap = impl.T()
        measured = y1.r_2.c(columnModifier)

        if (impl.a !is u0.d_2) {
            b90.j_2.R()
            throw NullPointerException(null)
        } else {
            impl.C()

            if (impl.M) {
                impl.l(setNode)
            } else {
                impl.o()
            }
        }

        j0.b_2.p(impl, measure, measurePolicySetter)

        j0.b_2.p(impl, localMap, localMapSetter)

        if (impl.M || impl.k0() != groupKey) {
            androidx.recyclerview.widget.f_2.k(groupKey, impl, groupKey, keyHashSetter)
        }

        // The inner column's content is invoked directly, and its 2058660585 key goes to impl.v
        // separately. The outer row passes both to a8.a_2.l in one call.
        measured.invoke(s2_2(impl), impl, 0)
        impl.v(2058660585)
        // The two bars differ only in the value given to f_2.h (30, then 20) and in the extra
        // padding on the first. Both use colour grey_3, while the leading block uses grey_4.
        drawModifier = androidx.compose.foundation.c_2.c(androidx.compose.foundation.layout.e_2.j(
            x10.h.a(
                androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.f_2.g(
                    androidx.lifecycle.s.D(androidx.compose.ui.e_2.a_2.c, (impl.L(shapesLocal) as q6_2).c)),
                    30.0F), null), 0.0F, 0.0F, 0.0F, spacing, 7),
            f2.b_2.a(com.fendavel.shop.R.color.grey_3, impl))
        b0.k_2.a(drawModifier, impl, 0)
        drawModifier = androidx.compose.foundation.c_2.c(x10.h.a(
            androidx.compose.foundation.layout.f_2.h(androidx.compose.foundation.layout.f_2.g(
                androidx.lifecycle.s.D(androidx.compose.ui.e_2.a_2.c,
                    (impl.L(shapesLocal) as q6_2).c)), 20.0F), null),
            f2.b_2.a(com.fendavel.shop.R.color.grey_3, impl))
        b0.k_2.a(drawModifier, impl, 0)
        // These five impl.Y calls and a9.b_2.l run only on the non-skipped path, in this order
        // after the second bar. The restart registration below runs on both paths.
        impl.Y(false)
        impl.Y(true)
        impl.Y(false)
        impl.Y(false)
        impl.Y(false)
        a9.b_2.l(impl, true, false, false)
    }

    val scopeUpdate: e2_2? = impl.b0()

    if (scopeUpdate != null) {
        scopeUpdate.d = { composer: u0.j_2, _: Int ->
            TippingSkeletonRow(composer, c20.h.R(changed or 1)) }
    }
}

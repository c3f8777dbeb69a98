/*
 * Shows a tipping summary from an optional OrderDetail.Tipping. An outer column with background
 * l1.x_2.e holds a t1_2.a element and then a padded inner column. The inner column has a title, a
 * payment-method row (label, then icon and method text) and a tip-amount row (label and an amount
 * string). Every read of tipping goes through ?., so a null tipping passes nulls on instead of
 * failing. Bits in changed and changed1 decide whether the body runs or is skipped. A restart
 * lambda replays the same arguments.
 */
package app.order.ui2

import b0.a2_2
import b0.e2_2
import app.material.t1_2
import app.material.z9_2
import orderdetail.OrderDetail
import u0.d0_2
import u0.s2_2
import u0.w1_2
import y1.c0_2

/**
 * Change bits for tipping sit in mask 14 of changed and those for modifier in mask 112. dirty
 * collects the resolved bits for both.
 */
fun TippingSummary(tipping: OrderDetail.Tipping?, modifier: androidx.compose.ui.e_2?, composer: u0.j_2, changed: Int, changed1: Int) {
    var dirty: Int = changed
    val impl = composer.h(925642774)

    // changed1 carries the default-argument mask: bit 1 for tipping, bit 2 for modifier
    if (changed1 and 1 != 0) {
        // A defaulted tipping skips the comparison. For example, changed 0 and changed1 1 give
        // dirty 6, and impl.K is never called for tipping.
        dirty = changed or 6
    } else if (changed and 14 == 0) {
        // When the caller gave no bits in mask 14, impl.K(tipping) decides the slot: true adds 4,
        // false adds 2.
        dirty = (if (impl.K(tipping)) 4 else 2) or changed
    }

    val modifierDefault = changed1 and 2
    var resolvedModifier = modifier
    if (modifierDefault != 0) {
        // The modifier slot follows the same pattern one field higher. A default adds 48;
        // otherwise impl.K(modifier) adds 32 or 16.
        dirty = dirty or 48
    } else if (changed and 112 == 0) {
        dirty = dirty or (if (impl.K(modifier)) 32 else 16)
    }

    // 91 is 0b1011011, and skipping needs those bits to equal exactly 18 and impl.i() to return
    // true. Tipping 2 plus modifier 16 gives 18 and can skip. Tipping 4 plus 16 gives 20 and runs.
    // Any dirty with bit 0 set, as on restart, also runs.
    if (dirty and 91 == 18 && impl.i()) {
        impl.E()
    } else {
        // resolvedModifier is replaced only in the body. On the skip path it keeps the caller's
        // value, possibly null, and the restart lambda captures that value; changed1 still marks
        // the default for the next run.
        if (modifierDefault != 0) {
            resolvedModifier = androidx.compose.ui.e_2.a_2.c
        }
        d0_2.a_5
        // background is reused for the inner column, so both layers are filled with l1.x_2.e.
        val background = l1.x_2.e
        // resolvedModifier!! throws if modifier is null while bit 2 of changed1 is clear. A caller
        // passing null must also set that bit.
        val rootModifier = androidx.compose.foundation.c_2.c(
            androidx.compose.foundation.layout.f_2.g(resolvedModifier!!),
            background
        )
        impl.v(-483455358)
        var measure: c0_2 = b0.r_2.a(
            b0.e_2.c,
            g1.a_2.a_3.m,
            impl
        )
        impl.v(-1323940314)
        var groupKey: Int = b90.j_2.K(impl)
        var localMap: w1_2 = impl.T()
        val setNode = a2.e_2.a_2.b_5

        var measured = y1.r_2.c(rootModifier)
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

        val measurePolicySetter = a2.e_2.a_2.f_4
        j0.b_2.p(impl, measure, measurePolicySetter)
        val localMapSetter = a2.e_2.a_2.e_4
        j0.b_2.p(impl, localMap, localMapSetter)

        val keyHashSetter = a2.e_2.a_2.i
        if (impl.M || impl.k0() != groupKey) {
            androidx.recyclerview.widget.f_2.k(groupKey, impl, groupKey, keyHashSetter)
        }

        a8.a_2.l(0, measured, s2_2(impl), impl, 2058660585)

        // modifier_ and dp are reassigned several times: first for the t1_2.a element, then for
        // the inner column, then as each row's base.
        var modifier_: androidx.compose.ui.e_2 = androidx.compose.foundation.layout.f_2.f(
                    androidx.compose.ui.e_2.a_2.c,
                    1.0F
        )
        val padda: Float = 16.0F
        var dp: androidx.compose.ui.e_2 = androidx.compose.foundation.layout.e_2.h(
            modifier_,
            padda,
               0.0F,
             2
       )
        dy.r_2.d(p8.e_2.a, impl)
        // t1_2.a is placed in the outer column before the inner column, so the inner column's
        // padding does not apply to it.
        t1_2.a(
            dp,
             p8.a_2.F0,
              1.0F,
            0.0F,
           impl,
            390,
           8
        )

        modifier_ = androidx.compose.foundation.c_2.c(
            androidx.compose.foundation.layout.f_2.f(
                androidx.compose.ui.e_2.a_2.c,
                1.0F
            ), background
        )

        // padda (16) feeds this inner padding, the t1_2.a modifier and the spacers after the title
        // and between rows. Changing it shifts all of them.
        dp = androidx.compose.foundation.layout.e_2.f(modifier_, padda)
        impl.v(-483455358)
        measure = b0.r_2.a(
            b0.e_2.c,
            g1.a_2.a_3.m,
            impl
        )
        impl.v(-1323940314)
        groupKey = b90.j_2.K(impl)
        localMap = impl.T()
        measured = y1.r_2.c(dp)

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

        j0.b_2.p(impl, measure, measurePolicySetter)
        j0.b_2.p(impl, localMap, localMapSetter)

        if (impl.M || impl.k0() != groupKey) {
            androidx.recyclerview.widget.f_2.k(groupKey, impl, groupKey, keyHashSetter)
        }

        a8.a_2.l(0, measured, s2_2(impl), impl, 2058660585)
        // The title comes from text_tipping_title, drawn with colour da.a_2.i and style p8.g_2.f,
        // after p8.e_2.c(impl) is called.
        val title = fx.z_2.M(com.fendavel.shop.R.string.text_tipping_title, impl)
        val titleColor = da.a_2.i
        p8.e_2.c(impl)
        z9_2.c(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p8.g_2.f, impl, 0, 0,
            65530)
        a1.b_2.s(androidx.compose.foundation.layout.f_2.h(androidx.compose.ui.e_2.a_2.c, padda), impl, 6)

        // Payment method row: label on the left, icon and name on the right
        modifier_ = androidx.compose.foundation.layout.f_2.f(
            androidx.compose.ui.e_2.a_2.c,
            1.0F
        )
        // rowAlignment and horizontalArrangement are shared by both outer rows. The nested
        // right-hand row uses b0.e_2.b instead.
        val rowAlignment = g1.a_2.a_3.k
        impl.v(693286680)
        val horizontalArrangement = b0.e_2.a
        measure = a2_2.a(horizontalArrangement, rowAlignment, impl)
        impl.v(-1323940314)
        groupKey = b90.j_2.K(impl)
        localMap = impl.T()
        measured = y1.r_2.c(modifier_)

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

        j0.b_2.p(impl, measure, measurePolicySetter)
        j0.b_2.p(impl, localMap, localMapSetter)

        if (impl.M || impl.k0() != groupKey) {
            androidx.recyclerview.widget.f_2.k(groupKey, impl, groupKey, keyHashSetter)
        }

        a8.a_2.l(0, measured, s2_2(impl), impl, 2058660585)
        val rowScope: e2_2 = e2_2.a
        // Both halves of each row get the same rowScope.a values (0.5, true), so the label and the
        // value side are given equal shares.
        var weight: androidx.compose.ui.e_2 = rowScope.a(
            androidx.compose.ui.e_2.a_2.c,
            0.5F,
            true
        )
        p8.e_2.c(impl)
        val labelStyle = p8.g_2.u
        z9_2.c(fx.z_2.M(com.fendavel.shop.R.string.title_payment_method, impl), weight, 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, labelStyle, impl, 0, 0, 65532)
        // The right half is itself a row, so the icon, an 8 spacer and the method text sit side by
        // side inside it.
        weight = rowScope.a(androidx.compose.ui.e_2.a_2.c, 0.5F, true)
        impl.v(693286680)
        measure = a2_2.a(b0.e_2.b, rowAlignment, impl)
        impl.v(-1323940314)
        groupKey = b90.j_2.K(impl)
        localMap = impl.T()
        measured = y1.r_2.c(weight)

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

        j0.b_2.p(impl, measure, measurePolicySetter)
        j0.b_2.p(impl, localMap, localMapSetter)

        if (impl.M || impl.k0() != groupKey) {
            androidx.recyclerview.widget.f_2.k(groupKey, impl, groupKey, keyHashSetter)
        }

        a8.a_2.l(0, measured, s2_2(impl), impl, 2058660585)
        // paymentMethodIcon is null when tipping or the field is null, and it is passed to
        // q6.p_2.a without a fallback.
        q6.p_2.a(tipping?.paymentMethodIcon, null, androidx.compose.foundation.layout.f_2.h(androidx.compose.ui.e_2.a_2.c, 10.0F),
            null, null, impl, 432, 1016)
        a1.b_2.s(androidx.compose.foundation.layout.f_2.s(androidx.compose.ui.e_2.a_2.c, 8.0F), impl, 6)
        p8.e_2.c(impl)
        val valueStyle = p8.g_2.p
        // Calling toString on a null String? yields the text "null", so a missing tipping or
        // paymentMethod shows that word literally.
        z9_2.c((tipping?.paymentMethod).toString(), null, 0L, 0L, null, null, null, 0L, null, t2.h(6), 0L, 0,
            false, 0, 0, null, valueStyle, impl, 0, 0, 65022)
        // Two identical dy.r_2.e calls follow the two rows opened for this line. Three end the
        // body after the amount row and both columns, so these counts must change with the
        // nesting.
        dy.r_2.e(impl, false, true, false, false)
        dy.r_2.e(impl, false, true, false, false)
        a1.b_2.s(androidx.compose.foundation.layout.f_2.h(androidx.compose.ui.e_2.a_2.c, padda), impl, 6)

        // Tip amount row: label on the left, amount on the right
        modifier_ = androidx.compose.foundation.layout.f_2.f(
            androidx.compose.ui.e_2.a_2.c,
            1.0F
        )
        impl.v(693286680)
        measure = a2_2.a(horizontalArrangement, rowAlignment, impl)
        impl.v(-1323940314)
        groupKey = b90.j_2.K(impl)
        localMap = impl.T()
        measured = y1.r_2.c(modifier_)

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

        j0.b_2.p(impl, measure, measurePolicySetter)
        j0.b_2.p(impl, localMap, localMapSetter)

        if (impl.M || impl.k0() != groupKey) {
            androidx.recyclerview.widget.f_2.k(groupKey, impl, groupKey, keyHashSetter)
        }

        a8.a_2.l(0, measured, s2_2(impl), impl, 2058660585)
        weight = rowScope.a(androidx.compose.ui.e_2.a_2.c, 0.5F, true)
        p8.e_2.c(impl)
        z9_2.c(fx.z_2.M(com.fendavel.shop.R.string.text_tipping, impl), weight, 0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, labelStyle, impl, 0, 0, 65532)
        weight = rowScope.a(androidx.compose.ui.e_2.a_2.c, 0.5F, true)
        p8.e_2.c(impl)
        // The amount text comes from a.b_2.e with "Rp" and tipping?.amount, so it is built even
        // when tipping is null. Like the method text, it gets t2.h(6).
        z9_2.c(a.b_2.e("Rp", tipping?.amount), weight, 0L, 0L, null, null, null, 0L, null, t2.h(6), 0L, 0,
            false, 0, 0, null, valueStyle, impl, 0, 0, 65020)
        dy.r_2.e(impl, false, true, false, false)
        dy.r_2.e(impl, false, true, false, false)
        dy.r_2.e(impl, false, true, false, false)
        d0_2.a_5
    }

    // The lambda passes resolvedModifier and an unchanged changed1, so a defaulted modifier is
    // defaulted again on the next run. changed gains bit 0; for example, 16 becomes 17 before
    // c20.h.R.
    val scopeUpdate: u0.e2_2? = impl.b0()
    if (scopeUpdate != null) {
        val scopedModifier = resolvedModifier
        scopeUpdate.d = { composer: u0.j_2, _: Int ->
            TippingSummary(tipping, scopedModifier, composer, c20.h.R(changed or 1), changed1)
        }
    }
}

/*
 * Reads the float fields of an f_2 and forwards each one that is not NaN to the matching call on
 * an h0_2 scope, so every NaN field leaves the scope's own value untouched.
 */
package app.routing

import app.util.OriginPacker
import e3.f_2
import app.functional2.h0_2

/**
 * Applies the stored layer transformations to a graphics layer scope,
 * skipping values that are left as NaN.
 */
class GraphicsLayerApplier(
    val modifier: f_2,
) : (h0_2) -> Unit {

    override fun invoke(scope: h0_2) {
        // d and e go out as one packed value, so if only one is set the other becomes 0.5, e.g. d
        // NaN and e 0.2 pack (0.5, 0.2).
        if (!modifier.d.isNaN() || !modifier.e.isNaN()) {
            scope.S(
                OriginPacker.pack(
                    if (modifier.d.isNaN()) 0.5f else modifier.d,
                    if (modifier.e.isNaN()) 0.5f else modifier.e,
                ),
            )
        }
        if (!modifier.f.isNaN()) scope.m(modifier.f)
        if (!modifier.g.isNaN()) scope.o(modifier.g)
        if (!modifier.h.isNaN()) scope.q(modifier.h)
        if (!modifier.i.isNaN()) scope.u(modifier.i)
        if (!modifier.j.isNaN()) scope.f(modifier.j)
        if (!modifier.k.isNaN()) scope.a0(modifier.k)
        // l and m are sent together once either is set, the unset one falling back to 1.
        if (!modifier.l.isNaN() || !modifier.m.isNaN()) {
            scope.h(if (modifier.l.isNaN()) 1f else modifier.l)
            scope.s(if (modifier.m.isNaN()) 1f else modifier.m)
        }
        if (!modifier.n.isNaN()) scope.e(modifier.n)
    }
}

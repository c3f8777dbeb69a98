package app.types

import ra0.c1_2
import ra0.e1_2
import ra0.i1_2
import ra0.k1_2
import ra0.t1_2

import ea0.b_2

/**
 * This substitutor substitutes `CapturedType[in T]` -> `Out<T>`
 */
internal class OutProjectionSubstitutor : e1_2() {

    override fun g(key: c1_2): i1_2? {
        // Keys other than b_2 yield null.
        val capturedTypeConstructor = key as? b_2 ?: return null
        val projection = capturedTypeConstructor.projection
        // When a() holds, the projection's type is rewrapped with OUT variance; otherwise it is
        // returned as is.
        return if (projection.a()) k1_2(projection.type, t1_2.OUT_VARIANCE) else projection
    }
}

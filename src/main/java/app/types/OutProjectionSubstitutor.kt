package app.types

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * This substitutor substitutes `CapturedType[in T]` -> `Out<T>`
 */
internal class OutProjectionSubstitutor : TypeConstructorSubstitution() {

    override fun get(key: TypeConstructor): TypeProjection? {
        // Keys other than captured type constructors yield null.
        val capturedTypeConstructor = key as? CapturedTypeConstructor ?: return null
        val projection = capturedTypeConstructor.projection
        // For a star projection, the projection's type is rewrapped with OUT variance; otherwise it is
        // returned as is.
        return if (projection.isStarProjection) TypeProjectionImpl(Variance.OUT_VARIANCE, projection.type) else projection
    }
}

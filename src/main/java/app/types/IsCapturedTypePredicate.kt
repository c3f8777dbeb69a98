package app.types

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor

/**
 * True only when the type's constructor is a CapturedTypeConstructor; any other gives false.
 */
internal val isCapturedType: (UnwrappedType) -> Boolean = { type ->
    type.constructor is CapturedTypeConstructor
}

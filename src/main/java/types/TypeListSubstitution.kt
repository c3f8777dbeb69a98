package types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

/**
 * Substitutes a star projection for each of the given type parameters' constructors and leaves
 * every other type as it is (ModelMappers.buildStarProjection).
 */
class TypeListSubstitution(private val typeConstructors: List<TypeConstructor>) : TypeConstructorSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? =
        if (key in typeConstructors) TypeUtils.makeStarProjection(key.declarationDescriptor as TypeParameterDescriptor) else null
}

/*
 * Holds deserialization components and a package scope cache as two public fields.
 */
package app.reflection

import deserialization.DeserializationComponents

class ResolvedPair(@JvmField val source: DeserializationComponents, @JvmField val sourceElement: PackageScopeCache) {
}

/*
 * Single-method functional interface, so a lambda taking two SimpleTypes can implement it.
 */
package typesystem

public fun interface SubtypeChecker {
    public fun isSubtypeOf(subType: SimpleType, superType: SimpleType): Boolean
}

/*
 * Root marker interface with no members; SimpleType and ErrorTypeMarker extend it.
 */
package typesystem

public interface Type2

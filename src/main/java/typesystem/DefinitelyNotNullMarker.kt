/*
 * Memberless SimpleType refinement; TypeSystemContext.typeOf accepts it and returns SyncContent.
 */
package typesystem

public interface DefinitelyNotNullMarker : SimpleType

package typesystem

/**
 * Passed to getContainingScope; otherwise it adds nothing to SheetContent.
 */
public interface TypeVariableMarker : SheetContent

/*
 * Memberless marker extending SheetContent; getRecordedSubstitution in TypeSystemContext takes it.
 */
package typesystem

public interface CapturedTypeMarker : SheetContent

/*
 * Memberless marker extending SheetContent, adding no methods of its own.
 */
package typesystem

public interface StubTypeMarker : SheetContent

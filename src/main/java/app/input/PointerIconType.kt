package app.input

/** A pointer icon by its platform type id (1008 is the text cursor). */
class PointerIconType(val type: Int)

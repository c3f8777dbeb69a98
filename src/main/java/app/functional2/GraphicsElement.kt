package app.functional2

/** A graphics element of the given kind. */
class GraphicsElement(val kind: Int)

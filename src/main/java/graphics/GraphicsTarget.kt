package graphics

/** A graphics target slot (held by ModelMappers.graphicsTarget). */
class GraphicsTarget

package graphics

/** A graphics entry slot (held by ModelMappers.graphicsEntry). */
class GraphicsEntry

package drawing

/** A drawing state slot (held by ModelMappers.drawState). */
class DrawState

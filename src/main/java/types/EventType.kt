package types

/** A type as the reflection descriptors build it (star projections, substitutions, intersections). */
abstract class EventType

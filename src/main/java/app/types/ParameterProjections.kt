package app.types

import app.descriptor.z0_2

import ra0.e0_2

/**
 * Holds one type parameter's in and out projections side by side.
 */
internal class ParameterProjections(
    val typeParameter: z0_2,
    val inProjection: e0_2,
    val outProjection: e0_2
)

package app.types

import ra0.s1_2

import ea0.b_2

/**
 * True only when H0() returns a b_2 instance; any other result gives false.
 */
internal val isCapturedType: (s1_2) -> Boolean = { type ->
    type.H0() is b_2
}

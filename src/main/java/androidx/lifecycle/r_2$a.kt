package androidx.lifecycle

/**
 * Forwards each collected value to the live data scope.
 */
class `r_2$a`<T>(val scope: l0_2<T>) : mb0.h<T> {

    override suspend fun g(value: T) {
        // Each value is passed on unchanged, with no filtering or buffering here.
        scope.g(value)
    }
}

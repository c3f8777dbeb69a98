/*
 * Zero-argument callback whose invoke does nothing, as one shared object.
 */
package app.filter2

object NoOpLambda : Function0<Unit> {
    override fun invoke() {
        // No operation
    }
}

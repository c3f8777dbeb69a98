/*
 * Shared singleton function that accepts an Int and does nothing.
 */
package app.activitysheet

object NoOpIntLambda : (Int) -> Unit {
    override fun invoke(p: Int) {}
}

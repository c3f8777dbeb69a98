/*
 * Singleton no-op action for slots that require a callback but need no behavior.
 */
package app.activitysheet

object EmptyAction : () -> Unit {
    override fun invoke() {}
}

/*
 * Singleton (Int) -> Unit callback that discards the value it receives.
 */
package app.activitysheet

object IgnoreIntAction : (Int) -> Unit {
    override fun invoke(value: Int) {}
}

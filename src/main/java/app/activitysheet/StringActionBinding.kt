/*
 * Adapts a one-argument string callback into a no-argument action with a fixed value.
 */
package app.activitysheet

class StringActionBinding(private val value: String, private val onValueChange: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onValueChange(value)
    }
}

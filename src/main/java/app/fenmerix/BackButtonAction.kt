/*
 * Wraps a back callback as a function object that runs it when invoked.
 */
package app.fenmerix

class BackButtonAction(val onBack: () -> Unit) : () -> Unit{
    override fun invoke() { onBack() }
}

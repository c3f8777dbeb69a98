/*
 * Wraps an action in a new lambda that calls it when invoked.
 */
package app.activitysheet

private fun InvokeAction2(action: () -> Unit): () -> Unit = {
    action()
}

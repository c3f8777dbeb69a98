/*
 * A no-op zero-argument callback, the form's default close handler, shared through Instance.
 */
package app.feedback.bottomsheet

class EmptyDismissAction : () -> Unit { override fun invoke() = Unit
    companion object { val Instance = EmptyDismissAction() } }

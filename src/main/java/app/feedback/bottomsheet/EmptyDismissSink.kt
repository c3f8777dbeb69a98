/*
 * A no-op zero-argument callback, the dialog's default dismiss handler, shared through Instance.
 */
package app.feedback.bottomsheet

class EmptyDismissSink : () -> Unit { override fun invoke() = Unit
    companion object { val Instance = EmptyDismissSink() } }

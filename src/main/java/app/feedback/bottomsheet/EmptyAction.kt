/*
 * A no-op zero-argument callback, the form's default submit handler, shared through Instance.
 */
package app.feedback.bottomsheet

class EmptyAction : () -> Unit { override fun invoke() = Unit
    companion object { val Instance = EmptyAction() } }

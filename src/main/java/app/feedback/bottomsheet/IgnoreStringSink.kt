/*
 * A no-op String callback, the dialog's default onSubmit, shared through Instance.
 */
package app.feedback.bottomsheet

class IgnoreStringSink : (String) -> Unit { override fun invoke(p1: String) = Unit
    companion object { val Instance = IgnoreStringSink() } }

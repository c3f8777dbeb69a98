/*
 * A no-op String callback, the form's default onValueChange, shared through Instance.
 */
package app.feedback.bottomsheet

class IgnoreStringCallback : (String) -> Unit { override fun invoke(p1: String) = Unit
    companion object { val Instance = IgnoreStringCallback() } }

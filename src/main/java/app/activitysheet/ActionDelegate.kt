package app.activitysheet

// Invokes the wrapped action.
class ActionDelegate(private val action: () -> Unit) : () -> Unit {
  /**
   * Each call forwards straight to the wrapped action.
   */
  override fun invoke() = action()
}

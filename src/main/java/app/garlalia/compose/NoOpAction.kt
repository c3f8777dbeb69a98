package app.garlalia.compose

/**
 * Calling NoOpAction() compiles through the invoke operator and has no effect.
 */
object NoOpAction {
  operator fun invoke() {
    // do nothing
  }
}

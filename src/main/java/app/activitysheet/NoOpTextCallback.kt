/*
 * Text callback singleton that discards every string it receives.
 */
package app.activitysheet

object NoOpTextCallback : (String) -> Unit {
  override fun invoke(text: String) {
  }
}

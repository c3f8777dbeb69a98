/*
 * True only when state.H0().b() is a y0_2 or z0_2; any other value, including null, gives false.
 */
package app.deeplink.predicate

import app.descriptor.y0_2
import app.descriptor.z0_2
import ra0.s1_2

object LinkTargetPredicate : (s1_2) -> Boolean {
  override fun invoke(state: s1_2): Boolean =
    when (state.H0().b()) {
      is y0_2, is z0_2 -> {
        true
      }
      else -> false
    }
}

/*
 * True only when state.H0().b() is a z0_2 whose own b_6() is a y0_2; every other case gives false.
 */
package app.deeplink.predicate

import app.descriptor.y0_2
import app.descriptor.z0_2
import ra0.s1_2

object ModuleLinkPredicate : (s1_2) -> Boolean {
  override fun invoke(state: s1_2): Boolean =
    when (val descriptor = state.H0().b()) {
      is z0_2 -> {
        descriptor.b_6() is y0_2
      }
      else -> false
    }
}

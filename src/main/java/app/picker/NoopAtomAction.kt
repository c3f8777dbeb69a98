/*
 * Default click handler that ignores the atom, so taps do nothing.
 */
package app.picker

import com.fendavel.shop.feature.design.system.model.atom.Atom

object NoopAtomAction : (Atom) -> Unit {
  override fun invoke(atom: Atom) {
  }
}

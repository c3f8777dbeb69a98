package app.picker

import com.fendavel.shop.feature.design.system.model.atom.Atom
import kotlinx.collections.immutable.ImmutableList

class GridItemKeyFunction(
  val items: ImmutableList<Atom>,
) : (Int) -> Any? {
  // Every grid item shares the same (null) content type.
  override fun invoke(p1: Int): Any? {
    // The lookup throws for an out-of-range position even though its result is discarded.
    items[p1]
    return null
  }
}

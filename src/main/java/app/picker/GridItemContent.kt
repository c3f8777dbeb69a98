/*
 * Draws the grid cell at a given index as an AtomItem for items[index] and forwards onClick. The
 * index must lie within items.
 */
package app.picker

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.fendavel.shop.feature.design.system.model.atom.Atom
import kotlinx.collections.immutable.ImmutableList

class GridItemContent(
  val items: ImmutableList<Atom>,
  val onClick: (Atom) -> Unit,
) : @Composable (LazyGridItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyGridItemScope, index: Int) {
    AtomItem(atom = items[index], index = index, onClick = onClick)
  }
}

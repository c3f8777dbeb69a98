/*
 * Shows a list of atoms in a lazily composed grid with four fixed columns. Each cell is drawn by
 * GridItemContent, which passes the atom at that cell's index to AtomItem along with onClick, so a
 * tap on any cell reports that atom.
 */
package app.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fendavel.shop.feature.design.system.model.atom.Atom
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun AtomGrid(
  modifier: Modifier = Modifier,
  items: ImmutableList<Atom> = persistentListOf(),
  onClick: (Atom) -> Unit = NoopAtomGridAction,
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    LazyVerticalGrid(
      columns = GridCells.Fixed(4),
      modifier = Modifier.fillMaxSize(),
    ) {
      // The count and both item lambdas read the same list, so every index they get lies in items;
      // an empty list composes no cells.
      items(
        count = items.size,
        contentType = GridItemKeyFunction(items),
        // A class cannot stand as a composable lambda at run time: its invoke is called from one.
        itemContent = GridItemContent(items, onClick).let { content -> { index -> content(this, index) } },
      )
    }
  }
}

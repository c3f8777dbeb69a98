/*
 * Draws one atom as a padded, clickable cell, with its image resource centered above its name in
 * the app's semibold label style and black text.
 */
package app.picker

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.feature.design.system.model.atom.Atom
import theme.LocalAppTypography

@Composable
fun AtomItem(
  modifier: Modifier = Modifier,
  atom: Atom = Atom(),
  index: Int = 0,
  onClick: (Atom) -> Unit = NoopAtomAction,
) {
  // Padding comes before clickable, so the 8 dp margin lies outside the touch area. With the two
  // swapped, the margin would also take taps.
  Box(
    modifier = modifier
      .padding(8.dp)
      .clickable {
        // Reports the atom this cell was composed with. The default NoopAtomAction makes taps do
        // nothing.
        onClick(atom)
      },
    contentAlignment = Alignment.TopStart,
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The full-width inner column lets the image's own align modifier center it across the whole
      // cell.
      Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // atom.image is used as a resource id, so it must name a drawable that painterResource can
        // load.
        Image(
          painter = painterResource(id = atom.image),
          contentDescription = "",
          modifier = Modifier.padding(bottom = 6.dp).align(Alignment.CenterHorizontally),
        )
      }
      Text(atom.name, color = Color.Black, style = LocalAppTypography.current.semiboldLabel)
    }
  }
}

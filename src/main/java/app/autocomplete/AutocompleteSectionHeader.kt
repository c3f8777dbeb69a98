/*
 * Draws the divider after the autocomplete rows: a full-width 8 dp strip coloured Unify_N50,
 * inside a column with 16 dp bottom padding. When the item list is empty nothing is drawn, so an
 * empty list gets no divider.
 */
package app.autocomplete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import kotlinx.collections.immutable.ImmutableList
import com.fendavel.shop.data.search.autocomplete.model.AutoCompleteData

internal class AutocompleteSectionHeader(
    private val items: ImmutableList<AutoCompleteData>,
) {

    @Composable
    fun Content() {
        // Only emptiness is checked here; the footer never reads the entries themselves.
        if (items.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The Spacer holds no content; its background fill at 8 dp height forms the
                // visible line.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                        .background(colorResource(R.color.Unify_N50)),
                )
            }
        }
    }
}

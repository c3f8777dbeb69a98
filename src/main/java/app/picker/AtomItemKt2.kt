/*
 * Builds a scrolling editor for an atom's parameters from one ShowcaseBase: a text label, one
 * selectable row for each element of its selected list, then a button type section fed by its
 * hidden and items lists. Text and item choice live in remembered local state, and each change is
 * also forwarded to its callback; the other callbacks pass straight to ButtonTypeSection.
 */
package app.picker

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import showcase.EmptyShowcase
import showcase.ShowcaseBase
import app.ui.buttons.ButtonColor
import app.ui.buttons.ButtonGroup
import app.ui.buttons.DefaultStyle
import app.ui.buttons.StandardButton

/**
 * Lazy column for an atom's parameters: a text input, one entry per
 * selectable item and the button type section.
 */
@Composable
fun renderAtom(
    atomParams: ShowcaseBase,
    modifier: Modifier = Modifier,
    style: DefaultStyle = DefaultStyle.Default,
    onValueChange: (String) -> Unit = AtomStringCallback.instance,
    onItemSelected: (EmptyShowcase) -> Unit = AtomKindCallback.instance,
    onStyleSelected: (DefaultStyle) -> Unit = AtomValueCallback.instance,
    onColorSelected: (ButtonColor) -> Unit = AtomOptionCallback.instance,
    onGroupSelected: (ButtonGroup) -> Unit = AtomDetailCallback.instance
) {
    // Text shown in the label; TextChangeHandler writes each edit here first, then forwards it to
    // onValueChange.
    val value = remember {
        mutableStateOf("")
    }
    // Starts at the first selected entry, so an empty selected list throws; remember has no key,
    // so a new atomParams keeps the old choice.
    var selectedItem: EmptyShowcase by remember {
        mutableStateOf(
            atomParams.selected[0]
        )
    }

    val styles = atomParams.hidden
    val sizes = atomParams.items
    val colors = atomParams.selected

    LazyColumn(
        modifier
            .padding(start = 16.dp, top = 26.dp, end = 26.dp, bottom = 16.dp)
            .fillMaxSize()
    ) {
        item {
            StandardButton.Label(value.value, TextChangeHandler(value, onValueChange))
        }

        // Each entry gets its own renderer with a one-element list, but all rows share
        // selectedItem, so a pick in one row moves the highlight in every row.
        items(colors) {
            SelectableItemsRenderer(
                items = listOf(it),
                selected = selectedItem,
                onItemSelected = { item ->
                    selectedItem = item
                    onItemSelected(item)
                }
            )
        }

        item {
            ButtonTypeSection(
                hidden = styles,
                onColorSelected = onColorSelected,
                options = sizes,
                onGroupSelected = onGroupSelected
            )
        }
    }
}

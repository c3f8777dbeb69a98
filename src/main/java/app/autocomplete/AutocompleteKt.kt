/*
 * Draws the search-suggestion list. AutocompleteList shows a LazyColumn only while the query is
 * non-empty, and AutocompleteListBuilder fills it with one AutocompleteItem per entry plus a
 * footer divider. Each AutocompleteItem is a clickable row with a search icon and a label. The
 * label shows the typed query in normal weight, followed by the rest of the keyword in bold. A
 * click reports the entry's keyword, or the title-cased query when the keyword is missing.
 */
package app.autocomplete

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppFonts
import com.fendavel.shop.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import com.fendavel.shop.data.search.autocomplete.model.AutoCompleteData

@Composable
fun AutocompleteList(
    modifier: Modifier = Modifier,
    items: ImmutableList<AutoCompleteData> = persistentListOf(),
    query: String = "",
    onAutocompleteClick: (String) -> Unit,
) {
    // queryHolder is overwritten with query on every composition, so the check below always
    // follows the current query.
    var queryHolder by remember { mutableStateOf("") }
    queryHolder = query
    // With an empty query nothing is drawn, even when items is non-empty.
    if (queryHolder.isNotEmpty()) {
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            content = AutocompleteListBuilder(
                items = items,
                query = query,
                onClick = onAutocompleteClick,
            ),
        )
    }
}

/**
 * The default data has every field null, so such a row shows only the query and reports it on
 * click.
 */
@Composable
fun AutocompleteItem(
    modifier: Modifier = Modifier,
    index: Int = 0,
    data: AutoCompleteData? = AutoCompleteData(null, null, null, null),
    query: String = "",
    onAutocompleteClick: (String) -> Unit,
) {
    // The test tag is one-based: the row at index 0 is tagged "lblResultSearchPopular1".
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .clickable {
                // When data or its keyword is null, the query is sent with its first character
                // title-cased. For example, "milk" becomes "Milk", and an empty query stays empty.
                val word = data?.keyword ?: query.replaceFirstChar { it.titlecaseChar() }
                onAutocompleteClick(word)
            }
            .testTag("lblResultSearchPopular" + (index + 1)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_search_grey),
            contentDescription = "",
            modifier = Modifier.padding(start = 20.dp),
        )
        // Only lengths are compared, not characters: query "mil" and keyword "milk" give suffix
        // "k". A query longer than the keyword gives an empty suffix.
        val keywordLength = data?.keyword?.length ?: 0
        val queryLength = query.length
        // Part of the suggestion that follows the typed query
        val suffix = data?.keyword?.substring(queryLength.coerceAtMost(keywordLength), keywordLength)
        // The leading part comes from the query, not the keyword, so the keyword's own casing of
        // that part is not shown. For example, query "mil" with keyword "milk" renders "Mil"
        // followed by a bold "k".
        val text = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.Unify_NN950),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.fontFamily,
                ),
            ) {
                append(query.replaceFirstChar { it.titlecaseChar() })
            }
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.Unify_NN950),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily,
                ),
            ) {
                // A null suffix, meaning no keyword, leaves the bold span empty.
                if (suffix != null) {
                    append(suffix)
                }
            }
        }
        // The spans set only colour, weight and font family, so the 12 sp size applies to the
        // whole label.
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            fontSize = 12.sp,
        )
    }
}

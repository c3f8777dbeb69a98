/*
 * Shows search autocomplete suggestions as a list of tappable rows. AutocompleteBarStateful takes
 * the typed keyword and a list of suggestions. While the keyword is non-empty, it shows one
 * AutocompleteBar per suggestion and then a grey band if the list has entries. Each bar shows a
 * search icon and text made of the typed keyword in bold, followed by the rest of the suggestion
 * in normal weight. Tapping a row sends the suggestion's full keyword, not the typed one, to the
 * callback.
 */
package app.search.autocomplete

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fendavel.shop.R
import com.fendavel.shop.data.search.autocomplete.model.AutoCompleteData
import theme.AppColors
import theme.ChipDimens
import theme.fontFamily
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun AutocompleteBar(
    keyword: String,
    modifier: Modifier = Modifier,
    data: AutoCompleteData? = AutoCompleteData(null, null, null, null),
    onAutocompleteClick: ((String) -> Unit)){

    // The whole row is the click target. A null data or null suggestion keyword reports an empty
    // string.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .clickable(onClick = { onAutocompleteClick.invoke(data?.keyword ?: "") }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_search_grey),
            contentDescription = "",
            modifier = Modifier.padding(start = 20.dp),
            tint = AppColors.grey
        )
        // Part of the suggestion that follows the typed keyword; empty when the typed keyword is
        // longer than the suggestion.
        val suggestKeyword = data?.keyword?.let { it.substring(keyword.length.coerceAtMost(it.length)) }
        // The bold part comes from the typed keyword, not from the suggestion. For example,
        // keyword "sho" with suggestion "shoes" shows bold "Sho" and then normal "es".
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.Unify_NN950),
                        fontSize = ChipDimens.fontSize4,
                        fontWeight = FontWeight.Bold,
                        fontFamily = fontFamily
                    )
                ) {
                    // Only the first character is title-cased, so "sho" becomes "Sho" and the rest
                    // keeps the casing the user typed.
                    this.append(keyword.replaceFirstChar { it.titlecaseChar() })
                }
                withStyle(
                    style = SpanStyle(
                        color = colorResource(id = R.color.Unify_NN950),
                        fontSize = ChipDimens.fontSize4,
                        fontWeight = FontWeight.Normal,
                        fontFamily = fontFamily
                    )
                ) {
                    // With null data or a null suggestion keyword, only the bold typed keyword
                    // appears.
                    suggestKeyword?.let { this.append(it) }
                }
            },
            fontSize = 12.sp)
    }
}

@Composable
fun AutocompleteBarStateful(
    keyword: String,
    modifier: Modifier = Modifier,
    suggestions: ImmutableList<AutoCompleteData>? = persistentListOf(),
    onAutocompleteClick: ((String) -> Unit)
) {
    // The state is overwritten with keyword on every composition of this function, so the check
    // below follows the current keyword.
    var state by remember { mutableStateOf("") }
    state = keyword

    // An empty keyword shows nothing, even when suggestions are present.
    if (state.isNotEmpty()) {
        LazyColumn(modifier = modifier.fillMaxWidth()) {
            // A null suggestions list is treated as empty, so no rows are produced.
            items(suggestions ?: emptyList()) { suggestion ->
                AutocompleteBar(
                    keyword = keyword,
                    data = suggestion,
                    onAutocompleteClick = { onAutocompleteClick(it) }
                )
            }
            // This trailing item is always added to the list. Its content appears only when there
            // is at least one suggestion.
            item {
                if (suggestions?.isNotEmpty() == true)
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp),
                    ) {
                        // This is a full-width band 8dp high. The Column around it adds 16dp above
                        // and below it.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(8.dp)
                                .background(colorResource(id = R.color.Unify_N50))
                        )
                    }
            }
        }
    }
}

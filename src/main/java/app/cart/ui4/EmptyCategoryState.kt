package app.cart.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fendavel.shop.R
import emptystate.EmptyStateView

/** A listing with no products: the empty-category picture and texts. */
@Composable
fun EmptyCategoryState() {
    EmptyStateView(
        image = R.drawable.illus_category_empty,
        title = stringResource(R.string.text_empty_category_headline),
        message = stringResource(R.string.text_empty_category_content),
    )
}

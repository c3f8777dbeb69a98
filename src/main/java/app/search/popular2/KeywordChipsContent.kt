/*
 * Renders one outlined chip per keyword, each wired to a KeywordClickAction that hands that chip's
 * own keyword to the shared click callback.
 */
package app.search.popular2

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.fendavel.shop.R
import com.fendavel.shop.data.search.popular.model.KeywordModel

/**
 * Chip is an experimental Material API, so this opt-in is needed for the call to compile.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun KeywordChipsContent(
    keywords: List<KeywordModel>,
    onKeywordClick: (KeywordModel) -> Unit
) {
    // Chips are emitted in list order straight into the caller's layout, so an empty list draws
    // nothing and the parent decides how chips wrap.
    keywords.forEach { keyword ->
        Chip(
            onClick = KeywordClickAction(onKeywordClick, keyword),
            border = BorderStroke(
                width = dimensionResource(R.dimen.dimens_1dp),
                color = colorResource(R.color.grey_2)
            ),
            colors = ChipDefaults.chipColors(
                backgroundColor = Color.White,
                contentColor = colorResource(R.color.grey_5)
            )
        ) {
            // KeywordChipLambda is a RowScope extension, which the Chip content lambda provides as
            // its receiver.
            KeywordChipLambda(keyword)
        }
    }
}

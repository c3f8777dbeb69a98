/*
 * Renders one tappable category row. It shows a 48dp image loaded asynchronously from the model's
 * image URL, with the shared spinner while it loads, followed by the category name in bold.
 * Tapping anywhere in the row hands the same model back to the caller's callback, which by default
 * ignores it.
 */
package app.search.popular

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.fendavel.shop.data.search.popular.model.CategoryModel
import theme.Typography2

@Composable
fun CategoryItem(
    modifier: Modifier = Modifier.padding(0.dp),
    model: CategoryModel = CategoryModel(),
    onClick: (CategoryModel) -> Unit = NoOpCategoryClick
) {
    Box(
        modifier =
            modifier.clickable {
                // Passes the whole model rather than a single field, so the caller receives both
                // the name and the image URL.
                onClick(model)
            }
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SubcomposeAsyncImage(
                model = model.imageURL,
                contentDescription = null,
                modifier =
                    Modifier
                        .width(48.dp)
                        .height(48.dp),
                loading = loadingImage,
                contentScale = ContentScale.FillWidth
            )
            // The weight makes the name take whatever width is left after the 48dp image and the
            // 8dp start padding.
            Text(
                modifier =
                    Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                text = model.categoryName,
                style = Typography2.boldBody3
            )
        }
    }
}

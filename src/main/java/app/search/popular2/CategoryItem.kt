/*
 * Draws one clickable category row: a 48 dp image, then the name filling the remaining width. A
 * tap anywhere in the Box reports the rendered model back to onClick.
 */
package app.search.popular2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.fendavel.shop.data.search.popular.model.CategoryModel
import theme.AppTheme

/**
 * composable for displaying popular category item
 * */
@Composable
fun CategoryItem(
    modifier: Modifier = Modifier.padding(0.dp),
    model: CategoryModel = CategoryModel(),
    onClick: (CategoryModel) -> Unit = {}
) {
    // The caller's modifier comes before clickable, so its padding lies outside the touch area,
    // while the Row padding lies inside it.
    Box(
        modifier = modifier.clickable {
            onClick(model)
        }
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The grey placeholder shows until imageURL loads; a null contentDescription leaves
            // the image unlabelled for accessibility.
            AsyncImage(
                model = model.imageURL,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                placeholder = categoryImagePlaceholder,
                contentScale = ContentScale.Fit
            )
            // weight(1f) gives the name all the width left after the image.
            Text(
                text = model.categoryName,
                modifier = Modifier.padding(start = 8.dp).weight(1f),
                style = AppTheme.typography.body
            )
        }
    }
}

/** Shown while a category image loads or when it fails: a plain grey square. */
private val categoryImagePlaceholder = ColorPainter(Color(0xFFE0E0E0))

/*
 * Builds a scrollable category screen from a catalogue and a category list. CategoryList keeps
 * only the entries whose t() returns false, splits the categories into rows of three and stacks
 * everything in one LazyColumn: caller content, the catalogue title, a row of tappable catalogue
 * labels, the category list title, the category rows and a bottom spacer. Each grid cell is a
 * CategoryItem, a card with a cropped image and a centered caption. Taps report the tapped model
 * through onCategoryClick or onCatalogueClick.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.textColor
import com.fendavel.shop.data.product.model.CatalogueDataModel
import com.fendavel.shop.data.product.model.CategoryDataModel
import com.fendavel.shop.data.product.model.CategoryListModel
import components.LpSimpleImage
import fonts.appFontFamily

/**
 * Draws a 110dp card with an image and a caption on top of it. A null category gives a null image
 * url, an empty caption and a tap that does nothing, so CategoryList uses it for blank filler
 * cells.
 */
@Composable
fun CategoryItem(
    modifier: Modifier = Modifier,
    category: CategoryDataModel? = null,
    onClick: (CategoryDataModel) -> Unit = {}
) {
    Card(
        modifier = modifier
            .background(Color(0xFFDAE1EB), RoundedCornerShape(8.dp))
            .height(110.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp
    ) {
        // The click handler is on the Box inside the card, not on the card itself. It passes the
        // category to onClick only when one was given.
        Box(
            modifier = Modifier
                .clickable { category?.let { onClick(it) } }
        ) {
            // Crop scales the image to fill the box and cuts off what overflows. The Text below is
            // declared after it, so it is drawn over the image.
            LpSimpleImage(
                url = category?.h(),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
            )
            // The caption fills the whole box inside 8dp of padding. A null category or a null f()
            // shows an empty string.
            Text(
                text = category?.f() ?: "",
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize(),
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Same card layout as CategoryItem, but 100dp tall.
 */
@Composable
fun CompactCategoryItem(
    modifier: Modifier = Modifier,
    category: CategoryDataModel? = null,
    onClick: (CategoryDataModel) -> Unit = {}
) {
    Card(
        modifier = modifier
            .background(Color(0xFFDAE1EB), RoundedCornerShape(8.dp))
            .height(100.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp
    ) {
        Box(
            modifier = Modifier
                .clickable{
                    onClick(category!!)
                }
        ) {
            LpSimpleImage(
                url = category?.h(),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
            )
            Text(
                text = category?.f() ?: "",
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxSize(),
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun CategoryList(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
    categoryList: CategoryListModel = CategoryListModel(),
    onCategoryClick: (CategoryDataModel) -> Unit = {},
    catalogue: CatalogueDataModel = CatalogueDataModel(),
    onCatalogueClick: (CategoryDataModel) -> Unit = {}
) {
    // Keep only the entries whose t() flag is false
    val activeHeader = catalogue.a()?.filter { it.t() == false } ?: emptyList()
    // Unlike catalogue.a(), the result of categoryList.a() is filtered without a null fallback.
    val activeCategories = categoryList.a().filter { it.t() == false }

    // Seven active categories give rows of 3, 3 and 1. An empty list gives no rows, so only the
    // header items and the spacer are shown.
    val rows: List<List<CategoryDataModel>> = activeCategories.chunked(3)

    Box {
        LazyColumn(
            modifier = modifier
                .fillMaxSize(),
            state = rememberLazyListState(),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // The caller's content is the first list item, so it scrolls away together with the
            // grid.
            item {
                content()
            }
            item {
                Text(text = catalogue.f() ?: "")
            }
            item {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Labels are placed side by side with no spacing. A tap passes that catalogue
                    // entry to onCatalogueClick.
                    activeHeader.forEach { header ->
                        Text(
                            text = header.f() ?: "",
                            modifier = Modifier.clickable { onCatalogueClick(header) }
                        )
                    }
                }
            }
            item {
                Text(text = categoryList.f() ?: "")
            }
            // chunked never returns an empty row, so row[0] is always present. Lazy list keys must
            // be unique, so rows rely on their first entries having distinct j() values, with the
            // row hash used only when j() is null.
            items(
                items = rows,
                key = { row -> row[0].j() ?: row.hashCode() }) { rowItems ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                )
                {
                    // A short last row is filled up with empty cells
                    for (i in 0 until 3) {
                        // The row always holds three 110dp cells with SpaceBetween, so any
                        // leftover width is split into the two gaps between them.
                        if (i < rowItems.size) {
                            CategoryItem(
                                modifier = Modifier
                                    .width(110.dp)
                                    .height(110.dp),
                                category = rowItems[i],
                                onClick = {
                                    onCategoryClick.invoke(rowItems[i])
                                }
                            )
                        } else {
                            // A last row with one category gets two of these null cells. They keep
                            // the remaining cells aligned with the full rows above.
                            CategoryItem(
                                modifier = Modifier
                                    .width(110.dp)
                                    .height(110.dp),
                                category = null,
                                onClick = {
                                }
                            )
                        }
                    }
                }
            }
            // Adds 80dp of empty scroll space after the last row of categories.
            item {
                Spacer(modifier = Modifier.height(80.dp))
            }
        }
    }
}

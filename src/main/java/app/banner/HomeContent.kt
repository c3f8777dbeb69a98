/*
 * Renders the guest home screen as one vertical lazy list: a top row with the search entry and the
 * cart and account icons, a horizontal strip of banner images, then a header and one row per
 * category. The banner and category defaults keep only the Success payload of each view model
 * state flow, collected as Compose state, so any other state gives an empty list and that section
 * is left out. Every tap goes to a caller-supplied callback, and the composable keeps no state
 * beyond collecting those flows.
 */
package app.banner

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.guest.home2.BannerState
import app.guest.home2.CategoryState
import app.guest.home2.GuestHomeViewModel
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.campaign.model.BannerDataModel
import com.fendavel.shop.data.product.model.CategoryDataModel
import org.koin.androidx.compose.koinViewModel
import theme.ThemeAccess

/**
 * Guest home body: search bar with cart and account entries, then the banners and categories it
 * is given, by default those the guest home view model loads. "See all" hands the first category on to onViewAllCategories.
 */
@Composable
fun HomeContent(
    onBackClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    onCartClick: () -> Unit = {},
    onCategoryClick: (CategoryDataModel) -> Unit = {},
    onBannerClick: (BannerDataModel) -> Unit = {},
    onProfileClick: () -> Unit = {},
    onViewAllCategories: (CategoryDataModel) -> Unit = {},
    viewModel: GuestHomeViewModel = koinViewModel(),
    banners: List<BannerDataModel> = (viewModel.bannerState.collectAsState().value as? BannerState.Success)?.data.orEmpty(),
    categories: List<CategoryDataModel> =
        (viewModel.categoryState.collectAsState().value as? CategoryState.Success)?.data?.content.orEmpty(),
) {
    // While this is in composition, system back goes to onBackClick; with the default empty lambda
    // the press is consumed and nothing happens.
    BackHandler(onBack = onBackClick)

    // Each section is added as its own item only when it has data, so an empty section adds no
    // item and leaves no gap.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the search entry whatever width is left after the two 24dp
                // icons and their 12dp start paddings.
                SearchEntryPoint(modifier = Modifier.weight(1f), onClick = onSearchClick)
                Icon(
                    painter = painterResource(R.drawable.ic_cart_inactive),
                    contentDescription = "cart",
                    modifier = Modifier.padding(start = 12.dp).size(24.dp).clickable { onCartClick() }
                )
                Icon(
                    painter = painterResource(R.drawable.ic_account_inactive),
                    contentDescription = "account",
                    modifier = Modifier.padding(start = 12.dp).size(24.dp).clickable { onProfileClick() }
                )
            }
        }
        // When bannerState is not Success, banners is empty, so while loading or after a failure
        // the strip is skipped rather than drawn blank.
        if (banners.isNotEmpty()) {
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each card has 16dp start padding on top of the row's 8dp spacing, so
                    // neighbouring 300x120dp images sit 24dp apart.
                    items(banners) { banner ->
                        AsyncImage(
                            model = banner.bannerUrlImage,
                            contentDescription = banner.bannerName,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .width(300.dp)
                                .height(120.dp)
                                .clickable { onBannerClick(banner) }
                        )
                    }
                }
            }
        }
        if (categories.isNotEmpty()) {
            item {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.text_all_category),
                        modifier = Modifier.weight(1f),
                        color = ThemeAccess.colors.primaryText,
                        style = ThemeAccess.typography.regularBody
                    )
                    // This can only be reached inside the non-empty check, so first() always has
                    // an element to hand to onViewAllCategories.
                    Text(
                        text = stringResource(R.string.text_see_all),
                        modifier = Modifier.clickable { onViewAllCategories(categories.first()) },
                        color = ThemeAccess.colors.primaryText,
                        style = ThemeAccess.typography.regularBody
                    )
                }
            }
            // clickable comes before padding, so the whole padded row, not just its content,
            // responds to a tap.
            items(categories) { category ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onCategoryClick(category) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon has no content description because the category name is drawn right
                    // beside it.
                    AsyncImage(
                        model = category.iconUrl,
                        contentDescription = null,
                        modifier = Modifier.size(40.dp)
                    )
                    // A null categoryName leaves the row with its icon and no label.
                    Text(
                        text = category.categoryName.orEmpty(),
                        modifier = Modifier.padding(start = 12.dp),
                        color = ThemeAccess.colors.primaryText,
                        style = ThemeAccess.typography.regularBody
                    )
                }
            }
        }
    }
}

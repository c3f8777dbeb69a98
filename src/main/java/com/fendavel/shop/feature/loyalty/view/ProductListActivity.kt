/*
 * Shows a product list built from widget entries passed in the launch intent. Content is set first
 * and observes the view model's list and title with empty defaults, so the screen stays empty
 * until the view model emits. ProductListRefreshFunction repeats the same intent extraction.
 */
package com.fendavel.shop.feature.loyalty.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.livedata.observeAsState
import com.fendavel.shop.feature.loyalty.model.WidgetEntriesItem
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import portal.PortalNavigator
import theme.AppTheme
import app.loyalty5.ProductListViewModel

class ProductListActivity : ComponentActivity() {

    val productViewModel: ProductListViewModel by viewModel()
    internal val coreLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<PortalNavigator>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The initial values avoid nulls, and the title is passed on as the search query.
            val list = productViewModel.productListLive.observeAsState(emptyList())
            val title = productViewModel.pageTitle.observeAsState("")
            AppTheme {
                ProductListContent(
                    productListActivity = this@ProductListActivity,
                    searchQuery = title,
                    products = list
                )()
            }
        }

        // A missing extra gives an empty list; an element that is null or not a WidgetEntriesItem
        // is skipped.
        val widgetList: List<WidgetEntriesItem> = intent.getParcelableArrayExtra(
            "extra_loyalty_list"
        )?.mapNotNull { it as? WidgetEntriesItem } ?: emptyList()

        // A missing title becomes an empty string.
        val seeDetailTitle = intent.getStringExtra("extra_see_detail_title") ?: ""

        // This runs on each onCreate, so a recreated activity rebuilds the list from the intent
        // again.
        productViewModel.setProductList(seeDetailTitle, widgetList)

    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}

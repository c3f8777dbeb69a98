/*
 * Renders paged orders as a padded lazy column of OrderSelectItem rows and forwards each row's
 * click to onItemClick. Reading the paging items by index lets Paging load more pages as rows near
 * the end appear. A null placeholder at an index draws nothing.
 */
package app.order.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.order.ui2.OrderSelectItem
import app.order.model.OrderHistoryDataModel

@Composable
internal fun OrderList(
    order: LazyPagingItems<OrderHistoryDataModel>,
    modifier: Modifier = Modifier,
    onItemClick: (OrderHistoryDataModel) -> Unit = {}
) {
    Column(modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 16.dp)) {
        LazyColumn {

            // Only the last index gets 12dp of bottom padding. With 5 items, index 4 is padded and
            // indices 0 to 3 get 0dp.
            items(order.itemCount) { index ->
                order[index]?.let { item ->
                    OrderSelectItem(
                        modifier = Modifier.padding(bottom = if (index == order.itemCount - 1) 12.dp else 0.dp),
                        order = item,
                        onClick = { onItemClick(it) }
                    )
                }
            }
        }
    }
}

/*
 * Draws the review page from the view model's state flows, and each tap goes back to the view
 * model or to a caller callback. Picking a star calls rate, which also clears the picked comments.
 * Tapping a comment toggles it. Send and Buy again only call onAddReview and onAddToCheckout, so
 * the caller must start the view model's submit and reorder. The status line and the cart message
 * show what those calls wrote back.
 */
package reviewui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fendavel.shop.R
import org.koin.androidx.compose.koinViewModel
import palette.ColorPalette
import reviewpresentation.ProductReviewState
import reviewpresentation.ProductReviewViewModel

/**
 * The product review page of an order: its products, five stars, the comments that fit the rating, "Send review",
 * and, once a good rating is sent, "Buy again". The view model is the activity's own (same store owner).
 */
@Composable
fun ProductReviewScreen(onClose: () -> Unit, onAddToCheckout: () -> Unit, onAddReview: () -> Unit) {
    val viewModel: ProductReviewViewModel = koinViewModel()
    // Each flow is collected with lifecycle awareness, so updates stop while the screen is below
    // STARTED.
    val order by viewModel.order.collectAsStateWithLifecycle()
    val rating by viewModel.rateState.collectAsStateWithLifecycle()
    val comments by viewModel.comments.collectAsStateWithLifecycle()
    val picked by viewModel.selectedComments.collectAsStateWithLifecycle()
    val submitted by viewModel.reviewSubmitState.collectAsStateWithLifecycle()
    val cartMessage by viewModel.cartMessage.collectAsStateWithLifecycle()
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(stringResource(R.string.product_review_title)) },
            navigationIcon = { IconButton(onClick = onClose) { Icon(Icons.Filled.Close, stringResource(R.string.action_back)) } },
        )
    }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // A null order or null line items list nothing, and null entries are skipped.
            order?.orderLineItems.orEmpty().filterNotNull().forEach {
                // A null quantity or name shows as empty text.
                Text(stringResource(R.string.product_review_item, it.orderItemProductQuantity.orEmpty(), it.orderItemProductName.orEmpty()))
            }
            Text(stringResource(R.string.product_review_rating), style = MaterialTheme.typography.h6)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                for (star in 1..5) {
                    // Star n calls rate(n). A different score after a sent review puts the state
                    // back to Idle, which hides Buy again.
                    Column(Modifier.clickable { viewModel.rate(star) }.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // Every star up to the rating is filled. For example, rating 3 gives three
                        // filled stars and two hollow ones.
                        Text(if (star <= rating) "★" else "☆", color = ColorPalette.primary, style = MaterialTheme.typography.h5)
                        Text("$star")
                    }
                }
            }
            // No comments appear until a rating is given. Ratings 4 and 5 offer the good comments,
            // and 1 to 3 offer the bad ones.
            if (rating > 0) {
                (if (rating >= 4) comments.goodComments else comments.badComments).forEach { comment ->
                    val id = comment.id ?: 0
                    // A comment is highlighted while its id is in the picked set.
                    Text(
                        comment.comment.orEmpty(),
                        Modifier.fillMaxWidth()
                            .background(if (id in picked) ColorPalette.primary.copy(alpha = 0.2f) else ColorPalette.divider, RoundedCornerShape(8.dp))
                            .clickable { viewModel.toggleComment(id) }.padding(12.dp),
                    )
                }
            }
            // The enabling rule matches submitReview's own guard: a rating must be given and no
            // send may be in progress.
            Button(onClick = onAddReview, enabled = rating > 0 && submitted != ProductReviewState.Sending, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.product_review_send))
            }
            // Failed also comes from a failed order load, not only from a failed send. Idle and
            // Sending show nothing.
            when (val state = submitted) {
                is ProductReviewState.Sent -> Text(state.message)
                is ProductReviewState.Failed -> Text(state.message, color = MaterialTheme.colors.error)
                else -> Unit
            }
            // The same rating and state checks as addToCheckout, so Buy again shows only once a 4
            // or 5 has been sent.
            if (rating >= 4 && submitted is ProductReviewState.Sent) {
                Button(onClick = onAddToCheckout, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.product_review_buy_again)) }
            }
            // This shows the reorder's answer, either the backend message or the error text. It
            // stays hidden while the message is null.
            cartMessage?.let { Text(it) }
        }
    }
}

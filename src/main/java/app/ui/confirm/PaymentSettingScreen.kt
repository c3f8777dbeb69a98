/*
 * Builds the payment settings screen as a Scaffold with a SearchBar top bar that receives
 * onDismiss as its click handler. The body is a pull-to-refresh list with a snackbar host over it.
 * Card state and item clicks pass straight through to the content. The label parameter drives
 * one-off snackbar messages, and tapping a snackbar dismisses it.
 */
package app.ui.confirm

import modifiers.insetsPadding
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fendavel.shop.R
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import app.payment.presentation.CardListState
import app.payment.presentation.PaymentAccountUiItemState
import app.activitysheet.SearchBar

@Composable
fun PaymentSettingScreen(
    modifier: Modifier = Modifier,
    state: CardListState = CardListState.Idle,
    label: String = "",
    onClick: () -> Unit = {},
    onItemClick: (PaymentAccountUiItemState) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Remembered so that it survives recomposition; a fresh state on every pass would lose the
    // message being shown.
    val snackbarState: SnackbarHostState = remember { SnackbarHostState() }

    // Shows the label as a snackbar whenever a non-blank one arrives
    LaunchedEffect(label) {
        // The effect is keyed on label, so it reruns only when the text changes, and sending the
        // same text twice shows it once. showSnackbar suspends until the snackbar goes away. If
        // label changes first, the effect is cancelled, which clears the old snackbar before the
        // new one appears.
        if (!label.isBlank()) {
            snackbarState.showSnackbar(label)
        }
    }

    val customTopBarTitle: String = stringResource(id = R.string.account_payment_title)
    val customTopBar: @Composable () -> Unit = {
        SearchBar(
            text = customTopBarTitle,
            onClick = onDismiss
        )
    }

    val customContent: @Composable (PaddingValues) -> Unit = { padding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // The refreshing state is created as false and never changed here; a pull calls
            // onClick.
            SwipeRefresh(
                state = rememberSwipeRefreshState(false),
                onRefresh = onClick,
            ) {
                // A new content object is built on each recomposition and invoked at once, passing
                // the Scaffold padding down.
                PaymentSettingScreenContent(padding, state, onItemClick)()
            }
            // Placed after SwipeRefresh in the Box so it draws on top, pinned to the bottom
            // centre.
            SnackbarHost(
                hostState = snackbarState,
                modifier = Modifier.align(Alignment.BottomCenter),
                snackbar = { data ->
                    Snackbar(
                        snackbarData = data,
                        modifier = Modifier.clickable { DismissPaymentDialogAction(snackbarState)() },
                    )
                },
            )
        }
    }

    Scaffold(
        modifier = insetsPadding(modifier.fillMaxSize()),
        topBar = customTopBar,
        content = customContent,
    )
}

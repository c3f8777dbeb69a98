/*
 * Shows one saved credit card's details and lets the user make it the default card or delete it.
 * CreditCardDetailScreen reads DetailCardState, copies its loading flag into local state, shows
 * any error in a snackbar, and draws CreditCardDetailCard only while cardDetail is non-null. The
 * card only reports taps. The screen turns a delete tap into a confirmation dialog and calls
 * onDelete only on confirm, while switch changes go straight to the caller. While isLoading is
 * true, ClearAction is drawn, and its click clears the local flag.
 */
package app.payment.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.activitysheet.ClearAction
import app.activitysheet.ItemLayout
import app.activitysheet.SearchBar
import app.activitysheet.showConfirmDialog
import app.payment.presentation.DetailCardState
import androidx.compose.material.CircularProgressIndicator
import coil.compose.SubcomposeAsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.payment.model.DetailCardDataModel
import kotlinx.coroutines.launch
import androidx.compose.ui.res.stringResource as stringRes
import theme.AppTheme

/**
 * Stateless apart from the remembered interaction source. It draws card type, masked number,
 * default switch and delete label, and reports every change through callbacks.
 */
@Composable
fun CreditCardDetailCard(
    modifier: Modifier = Modifier,
    model: DetailCardDataModel = DetailCardDataModel(),
    onDeleteClick: () -> Unit = DefaultClickAction,
    onDefaultChange: (Boolean) -> Unit = DefaultBooleanAction,
) {
    // Remembered so the same source survives recomposition; used with indication = null so the
    // delete label shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Column {
        // The caller's modifier applies only to this upper block, with the 16 dp padding chained
        // after it.
        Column(
            modifier = modifier.then(Modifier.padding(16.dp)),
        ) {
            Text(
                text = stringRes(R.string.account_payment_cc_card_type),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.textSecondary,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Loads cardImageUrl asynchronously and shows a spinner until it arrives; with no
                // content description, accessibility services skip the image.
                SubcomposeAsyncImage(
                    model = model.cardImageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    loading = { CircularProgressIndicator() },
                    contentScale = ContentScale.Fit,
                )
                Text(
                    text = model.type,
                    modifier = Modifier.padding(start = 12.dp),
                    style = AppTheme.typography.subtitle,
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // divider
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                color = AppTheme.colors.divider,
                thickness = 1.dp,
            )
            // card No
            Text(
                text = stringRes(R.string.account_payment_cc_no),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.textSecondary,
            )
            // Keeps only the last four characters, e.g. "4111111111111111" becomes "**** **** ****
            // 1111". cardNumber must have at least four characters, or substring gets a negative
            // start and throws.
            Text(
                text = "**** **** **** " + model.cardNumber.substring(
                    model.cardNumber.length - 4,
                ),
                modifier = Modifier.padding(top = 2.dp),
                style = AppTheme.typography.subtitle,
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // This lower section gets only its own top padding; the modifier passed in is not applied
        // here.
        Column(
            modifier = Modifier.padding(top = 16.dp),
        ) {
            // Thick 8 dp bands separate the default-card row and the delete action.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.divider,
                thickness = 8.dp,
            )
            Row {
                Text(
                    text = stringRes(R.string.account_payment_cc_set_as_default),
                    modifier = Modifier
                        .padding(16.dp)
                        .weight(2f),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textPrimary,
                )
                // The switch shows model.defaultCard as given; it flips only when a new model
                // arrives after onDefaultChange.
                Switch(
                    checked = model.defaultCard,
                    onCheckedChange = onDefaultChange,
                    modifier = Modifier.padding(end = 16.dp),
                )
            }
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.divider,
                thickness = 8.dp,
            )
            // The tap only calls onDeleteClick; confirming is left to the caller.
            Text(
                text = stringRes(R.string.account_payment_cc_delete_label),
                style = AppTheme.typography.button,
                color = AppTheme.colors.textDanger,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 24.dp, 16.dp, 24.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                    ) {
                        onDeleteClick()
                    },
            )
        }
    }
}

/**
 * Stateless screen driven entirely by state; delete and default changes go out through callbacks.
 */
@Composable
fun CreditCardDetailScreen(
    modifier: Modifier = Modifier,
    state: DetailCardState = DetailCardState(),
    onBack: () -> Unit = DefaultBackAction,
    onDelete: () -> Unit = DefaultDismissAction,
    onDefaultChange: (Boolean) -> Unit = DefaultBooleanAction,
) {
    // Read during composition because the snackbar action needs a Context for its fallback
    // message.
    val context = LocalContext.current
    // Local copy of state.loading so ClearAction can hide the loader without changing state; the
    // next new state overwrites it.
    var isLoading by remember { mutableStateOf(false) }
    // Passed to Scaffold but not used for snackbars; those go through snackbarHostState below.
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Set by the card's delete tap, cleared by either dialog button.
    var showDeleteConfirm by remember { mutableStateOf(false) }

    // Reruns only when a state unequal to the previous one arrives, so an equal state does not
    // show the same error again.
    LaunchedEffect(state) {
        isLoading = state.loading
        state.error?.let {
            // An error always ends loading, even if state.loading is still true.
            isLoading = false
            // showSnackbar suspends until dismissal, so it runs in the remembered scope and is not
            // cancelled when a new state restarts this effect.
            scope.launch {
                ShowErrorSnackbarAction(
                    snackbarHostState = snackbarHostState,
                    error = it,
                    context = context,
                )()
            }
        }
    }
    Scaffold(
        modifier = modifier
            .fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            SearchBar(
                text = stringRes(R.string.account_payment_cc_detail_card_title),
                onClick = onBack,
            )
        },
        // the snackbar host is placed in the bottom bar slot
        bottomBar = {
            SnackbarHost(hostState = snackbarHostState) {
                // Default snackbar look for whatever message ShowErrorSnackbarAction posts.
                Snackbar(snackbarData = it)
            }
        },
    ) { paddingValues ->
        state.cardDetail?.let {
            // With cardDetail null, neither card nor dialog is drawn; only the top bar, snackbars
            // and possibly the loader remain.
            CreditCardDetailCard(
                modifier = Modifier.padding(paddingValues),
                model = it,
                onDeleteClick = { showDeleteConfirm = true },
                onDefaultChange = onDefaultChange,
            )
            if (showDeleteConfirm) {
                // Both buttons close the dialog first; confirm then calls onDelete exactly once
                // per tap.
                showConfirmDialog(
                    title = stringRes(R.string.account_payment_cc_delete_confirmation_title),
                    subtitle = stringRes(R.string.account_payment_cc_delete_confirmation_desc),
                    cancelLabel = stringRes(R.string.account_edit_close_abort),
                    confirmLabel = stringRes(R.string.account_payment_delete),
                    onDismiss = { showDeleteConfirm = false },
                    onConfirm = {
                        showDeleteConfirm = false
                        onDelete()
                    },
                    layout = ItemLayout.ROW,
                )
            }
        }
        // Drawn after the card so it lies on top; clicking it hides the loader only until the next
        // new state sets isLoading again.
        if (isLoading) ClearAction(
            onClick = { isLoading = false },
        )
    }
}

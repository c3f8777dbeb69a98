/*
 * Renders the cart's voucher page and drives it through a VoucherViewModel. On first composition
 * it asks for the voucher list using the cart's hub, duration, delivery fee, order type and super
 * flag. It then observes three state flows: the list, the promo result and loading. A typed code
 * and a tapped voucher both go to the view model's applyVoucher with the same cart values plus the
 * payment channel and product ids. The private VoucherRow draws one voucher.
 */
package voucher

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.cart.presentation.PromoCodeState2
import app.cart.presentation.VoucherGimmickState
import app.cart.presentation.VoucherViewModel
import app.ui.model.VoucherUiModel
import app.ui.topbar.TopBar
import com.fendavel.shop.R
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import org.koin.androidx.compose.koinViewModel
import theme.AppColors

/**
 * The cart's voucher page: a promo-code field and the vouchers the cart can and cannot use. A code,
 * typed or picked from the list, is validated for this cart; a valid one calls applyVoucher, a
 * refused one shows the server's message under the field.
 */
@Composable
fun VoucherRevampScreen(
    isSuper: Boolean = false,
    paymentChannel: PaymentChannelDataModel = PaymentChannelDataModel(),
    hubId: Int = 0,
    minDuration: Int = 0,
    productIds: ImmutableList<Int> = persistentListOf(),
    finalDeliveryFee: Int = -1,
    orderType: String = "",
    applyVoucher: () -> Unit = {},
    onBack: () -> Unit = {},
    viewModel: VoucherViewModel = koinViewModel(),
) {
    // Keyed on Unit, so the list loads once per entry into composition. Later changes to hubId or
    // the other arguments do not reload it.
    LaunchedEffect(Unit) {
        viewModel.getVoucherList(hubId, minDuration, finalDeliveryFee, orderType, isSuper)
    }
    // Each collectAsState recomposes the screen whenever its flow emits.
    val listState by viewModel.voucherListState.collectAsState()
    val promoState by viewModel.promoStateLive.collectAsState()
    val loading by viewModel.loadingStateLive.collectAsState()
    // Runs when promoState changes, so the caller's applyVoucher fires once for each new Success
    // value, not on every recomposition.
    LaunchedEffect(promoState) {
        if (promoState is PromoCodeState2.Success) applyVoucher()
    }
    // One closure serves both the typed code and a tapped voucher. Both go through the same
    // validation with the same cart arguments.
    val apply: (String) -> Unit = { code ->
        viewModel.applyVoucher(
            code, paymentChannel, isSuper, hubId, minDuration, productIds, finalDeliveryFee, orderType
        )
    }
    // Holds the typed code across recompositions. Tapping a voucher in the list does not write its
    // code into this field.
    var code by remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            TopBar(
                showEndTitle = false,
                title = stringResource(R.string.voucher_title),
                showBackButton = true,
                endTitle = "",
                backButtonEvent = onBack,
                endButtonEvent = {},
            )
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The header is a single lazy item, so the progress bar, the field and any error
            // message scroll together with the vouchers.
            item {
                // An indeterminate bar shows at the top while the view model reports loading.
                if (loading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    OutlinedTextField(
                        value = code,
                        onValueChange = { code = it },
                        label = { Text(stringResource(R.string.promo_code)) },
                        singleLine = true,
                        modifier = Modifier.weight(1f).testTag("inputKodePromo"),
                    )
                    // Disabled while the field is empty. Text made only of spaces still enables
                    // it, because the check is isNotEmpty.
                    Button(
                        onClick = { apply(code) },
                        enabled = code.isNotEmpty(),
                        modifier = Modifier.padding(start = 8.dp).testTag("btnTerapkanPromo"),
                    ) {
                        Text(stringResource(R.string.action_applied))
                    }
                }
                (promoState as? PromoCodeState2.Fail)?.errorMessage?.let {
                    // Shows only for a Fail state with a non-null message. Every other promo state
                    // shows nothing here.
                    Text(
                        text = it,
                        color = AppColors.error,
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )
                }
            }
            // Any list state other than VoucherGimmickLoaded draws no voucher rows, only the
            // header.
            val loaded = listState as? VoucherGimmickState.VoucherGimmickLoaded
            if (loaded != null) {
                val list = loaded.voucherList
                // A voucher counts as selected when its code equals the list's
                // selectedVoucherCode. A selected voucher's code is drawn in the primary colour.
                items(list.eligibleVoucherList) { voucher ->
                    VoucherRow(voucher, list.selectedVoucherCode == voucher.voucherCode) {
                        // Tapping applies this voucher's code right away.
                        apply(voucher.voucherCode)
                    }
                }
                // The ineligible heading and its rows appear only when at least one ineligible
                // voucher exists.
                if (list.inEligibleVoucherList.isNotEmpty()) {
                    item {
                        Text(
                            text = stringResource(R.string.ineligible_promo_title),
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(16.dp),
                        )
                    }
                    // Passing a null onClick marks each of these rows ineligible, so its text is
                    // dimmed and it takes no taps.
                    items(list.inEligibleVoucherList) { voucher -> VoucherRow(voucher, false, null) }
                }
            }
        }
    }
}

/** One voucher: code, detail, period and minimum; only eligible vouchers take a tap. */
@Composable
private fun VoucherRow(voucher: VoucherUiModel, selected: Boolean, onClick: (() -> Unit)?) {
    // Eligibility is read from the presence of onClick. A null onClick gives the secondary text
    // colour.
    val color = if (onClick == null) AppColors.textSecondary else AppColors.textPrimary
    // clickable comes before padding, so the whole padded row is the touch target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(
            text = voucher.voucherCode,
            color = if (selected) AppColors.primary else color,
            fontWeight = FontWeight.Bold,
        )
        Text(text = voucher.voucherDetail, color = color)
        // The period and the minimum always use the secondary colour, eligible or not.
        Text(text = voucher.voucherPeriod, color = AppColors.textSecondary)
        Text(text = voucher.voucherMinimum, color = AppColors.textSecondary)
    }
    // The divider is emitted after the Column, in the same lazy item, so a line follows every row.
    Divider()
}

/*
 * A composable pass-through that draws PaymentStatusSheet with the same arguments. The caller's
 * ColumnScope is passed as a plain parameter, not as a receiver. The status model may be null.
 * Every click and dismiss callback is forwarded unchanged, so the caller owns each state change
 * they cause.
 */
package app.payment.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendavel.shop.data.orderdata.model.PaymentStatusDataModel
import com.fendavel.shop.feature.payment.view.activity.PaymentStatusSheet

@Composable
fun PaymentStatusContent2(
    columnScope: ColumnScope,
    paymentStatusDataModel: PaymentStatusDataModel?,
    total: Long,
    modifier: Modifier,
    onClickTop: () -> Unit,
    onPaymentChoose: () -> Unit,
    onClickPromoBs: () -> Unit,
    onClickPromo: (String, PromoClickType) -> Unit,
    onIsTopSelected: () -> Unit,
    onDismiss: () -> Unit
    ){
    PaymentStatusSheet(
       columnScope = columnScope,
        paymentStatusDataModel = paymentStatusDataModel,
        total = total,
       modifier= modifier,
       onClickTop = onClickTop,
       onPaymentChoose = onPaymentChoose,
       onClickPromoBs= onClickPromoBs,
       onClickPromo= onClickPromo,
       onIsTopSelected= onIsTopSelected,
       onDismiss= onDismiss,

    )

}

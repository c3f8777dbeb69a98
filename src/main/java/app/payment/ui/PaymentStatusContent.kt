/*
 * Renders the payment status screen for one order as a single vertically scrolling column: an
 * optional note banner, a live countdown to the payment deadline, the payment method, codes to
 * copy, the total, two action buttons and per-channel instructions. All content is read from one
 * PaymentStatusDataModel. The only state kept here is the Chronometer view, which writes true into
 * the caller's expiredTimeStamp when time runs out. User actions are not handled here but passed
 * out through the callbacks, with copy taps tagged by CopyType. Whether the payment instruction
 * equals "VA" decides both the number row and whether the second button refreshes the status or
 * continues the payment.
 */
package app.payment.ui

import android.graphics.Color
import android.os.SystemClock
import android.widget.Chronometer
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import banner.MarqueeBanner
import com.fendavel.shop.R
import com.fendavel.shop.data.orderdata.model.PaymentStatusDataModel
import com.fendavel.shop.feature.payment.view.activity.PaymentInfoItem
import com.fendavel.shop.feature.payment.view.activity.PaymentInstructionItem
import button.ButtonType
import button.AppButton as button
import kotlinx.collections.immutable.toImmutableList
import marquee.MarqueeItem
import androidx.compose.ui.res.stringResource as stringRes
import theme.AppColors
import theme.AppTheme
import theme.AppTypography
import util.formatPrice as formatCurrency

/**
 * Stateless apart from the countdown: the caller owns the scroll state and the expiry flag, and
 * gets every tap back through a callback. expiryTime is compared against System.currentTimeMillis,
 * so it is an epoch time in milliseconds.
 */
@Composable
fun PaymentStatusContent(
    modifier: Modifier,
    scrollState: ScrollState,
    paymentStatusDataModel: PaymentStatusDataModel?,
    expiryTime: Long,
    expiredTimeStamp: MutableState<Boolean>,
    onCopied: (String, CopyType) -> Unit,
    onSeeDetail: () -> Unit,
    onCancelOrder: () -> Unit,
    onRefreshStatus: () -> Unit,
    onContinuePayment: () -> Unit
) {
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(top = 16.dp)
    ) {
        // A null model falls back to a default-built instance, so every section below reads from
        // the same non-null object.
        val checkExpiry = paymentStatusDataModel ?: PaymentStatusDataModel()

        // The banner appears only when there are notes. Each note is mapped three times into
        // parallel lists of texts, text colors and background colors that line up by index. Every
        // note's color list must therefore hold at least two entries, since index 1 is read.
        if (checkExpiry.getContent().isNotEmpty()) {
            // each note carries its colors as [background, text]
            MarqueeBanner(
                modifier = Modifier.padding(horizontal = 16.dp),
                listText = checkExpiry.getContent().map { MarqueeItem(text = it.getText()) }.toImmutableList(),
                listTextColor = checkExpiry.getContent()
                    .map { ComposeColor(Color.parseColor(it.getColors()[1])) }.toImmutableList(),
                listBackgroundColor = checkExpiry.getContent()
                    .map { ComposeColor(Color.parseColor(it.getColors()[0])) }.toImmutableList(),
                showIndicator = false,
                onClick = {
                }
            )
        }

        // Header row: a clock icon, a title that takes all remaining width through weight(1f), and
        // the countdown pinned at the end.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 28.dp, end = 16.dp, bottom = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ictime),
                contentDescription = ""
            )
            Text(
                text = stringRes(R.string.title_payment_time_limit),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
                style = AppTheme.typography.bodyMedium
            )
            // countdown until the payment expires
            AndroidView(
                factory = { context ->
                    Chronometer(context).apply {
                        // Counting down makes the widget show the time left until base, not the
                        // time since base.
                        isCountDown = true
                        // Moves the wall-clock deadline onto the elapsedRealtime clock the
                        // Chronometer uses. For example, a deadline 90,000 ms from now gives base
                        // = elapsedRealtime + 90,000, shown as 01:30. A deadline already past
                        // gives a base at or before now, so the first tick marks it expired.
                        base = SystemClock.elapsedRealtime() + (expiryTime - System.currentTimeMillis())
                        // Checked on every tick. Once the remaining time reaches zero, the widget
                        // stops and the shared flag is raised so the caller can react to expiry.
                        setOnChronometerTickListener { chronometer ->
                            if (chronometer.base <= SystemClock.elapsedRealtime()) {
                                chronometer.stop()
                                expiredTimeStamp.value = true
                            }
                        }
                        // Without start() no ticks arrive, so the display would not count down and
                        // the expiry flag would never be set.
                        start()
                    }
                },
                update = { chronometer ->
                    chronometer.base = SystemClock.elapsedRealtime() + (expiryTime - System.currentTimeMillis())
                    if (expiredTimeStamp.value) {
                        chronometer.stop()
                    }
                }
            )
        }

        // Full-width 8dp band in the divider color that separates the countdown from the payment
        // details.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(AppColors.divider)
                .padding(vertical = 20.dp)
        )

        Box(
            modifier = Modifier.padding(start = 20.dp, top = 17.dp, end = 20.dp, bottom = 17.dp)
        ) {
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The method in words: the title of the order's payment channel (its name), else
                // the channel and method codes on one line. Cut with an ellipsis when too long.
                Text(
                    text = checkExpiry.getPaymentChannel().firstOrNull()?.getTitle()
                        ?: "${checkExpiry.getPaymentMethod()} ${checkExpiry.getPaymentInstruction()}",
                    modifier = Modifier.wrapContentWidth(Alignment.Start),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.titleSmall
                )
            }
        }

        // The Row is always composed, so its bottom padding still takes space when there is no
        // biller code to show.
        Row(
            modifier = Modifier.padding(end = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            if (checkExpiry.getPaymentBillerCode().isNotBlank()) {
                PaymentInfoItem(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                    title = stringRes(R.string.title_biller_code),
                    value = checkExpiry.getPaymentBillerCode(),
                )
                // Copy passes the biller code with its CopyType, so the caller can tell which
                // value was copied.
                ClickableText(
                    text = AnnotatedString(stringRes(R.string.action_copy)),
                    style = AppTheme.typography.labelLarge.copy(color = AppColors.primary),
                    onClick = {
                        onCopied(checkExpiry.getPaymentBillerCode(), CopyType.BILLER_CODE)
                    }
                )
            }
        }

        Row(
            modifier = Modifier.padding(end = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // "VA" shows the account number with a copy action. Any other instruction falls
            // through to a phone number row without a copy action.
            if (checkExpiry.getPaymentInstruction() == "VA") {
                PaymentInfoItem(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                    title = stringRes(R.string.title_account_number),
                    value = checkExpiry.getPaymentAccountNumber(),
                )
                ClickableText(
                    text = AnnotatedString(stringRes(R.string.action_copy)),
                    style = AppTheme.typography.labelLarge.copy(color = AppColors.primary),
                    onClick = {
                        onCopied(checkExpiry.getPaymentAccountNumber(), CopyType.ACCOUNT_NUMBER)
                    }
                )
            } else {
                // The row is shown if either number is present. Its value is then picked by
                // payment method alone: "ID_OVO" shows the OVO number, anything else the account
                // number.
                if (!checkExpiry.getPaymentOvoNumber().isBlank() || !checkExpiry.getPaymentAccountNumber().isBlank()) {
                    PaymentInfoItem(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        title = stringRes(R.string.text_phone_number),
                        value = if (checkExpiry.getPaymentMethod() == "ID_OVO") {
                            checkExpiry.getPaymentOvoNumber()
                        } else {
                            checkExpiry.getPaymentAccountNumber()
                        },
                    )
                }
            }
        }

        // The total and the see-detail link share one Box: the amount sits at the start, the link
        // at the bottom end.
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            PaymentInfoItem(
                modifier = Modifier.align(Alignment.CenterStart),
                title = stringRes(R.string.title_payment_total),
                value = if (checkExpiry.getPaymentAmount().isBlank()) {
                    ""
                } else {
                    // A blank amount shows an empty value. Otherwise the string is parsed as a
                    // Double before being passed to formatCurrency.
                    formatCurrency(checkExpiry.getPaymentAmount().toDouble())
                }
            )
            ClickableText(
                text = AnnotatedString(stringRes(R.string.action_see_detail)),
                modifier = Modifier.align(Alignment.BottomEnd),
                style = AppTheme.typography.labelLarge.copy(color = AppColors.primary),
                onClick = {
                    onSeeDetail()
                }
            )
        }

        // Both buttons get weight(1f), so they split the width equally after the 4dp spacer. The
        // second button adds another 8dp of start padding inside its half.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(modifier = Modifier.weight(1f)) {
                // Cancel is shown for every payment type. Its test tag lets UI tests find it.
                button(
                    onClick = {
                        onCancelOrder()
                    },
                    type = ButtonType.Secondary,
                    modifier = Modifier.testTag("btnBatalkanPesanan"),
                    text = stringRes(R.string.action_cancel_order),
                )
            }
            Spacer(modifier = Modifier.width(4.dp))
            // Uses the same "VA" check as the number row above, so virtual-account payments get a
            // refresh action while every other method gets continue-payment.
            if (checkExpiry.getPaymentInstruction() == "VA") {
                Box(modifier = Modifier.weight(1f)) {
                    button(
                        onClick = {
                            onRefreshStatus()
                        },
                        type = ButtonType.Primary,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .testTag("btnRefreshStatus"),
                        text = stringRes(R.string.action_refresh_status),
                    )
                }
            } else {
                Box(modifier = Modifier.weight(1f)) {
                    button(
                        onClick = {
                            onContinuePayment()
                        },
                        type = ButtonType.Primary,
                        modifier = Modifier.padding(start = 8.dp),
                        text = stringRes(R.string.action_continue_the_payment),
                    )
                }
            }
        }

        // The instruction section, with its divider and heading, is composed only when the order
        // has at least one payment channel. The first channel's title is also the method title
        // shown above.
        if (checkExpiry.getPaymentChannel().isNotEmpty()) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(AppColors.divider)
                    .padding(vertical = 20.dp)
            )
            Text(
                text = stringRes(R.string.title_payment_instruction),
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
                style = AppTheme.typography.titleMedium
            )

            // One instruction item per channel, in list order. The index from forEachIndexed is
            // ignored.
            checkExpiry.getPaymentChannel().forEachIndexed { _, instruction ->
                PaymentInstructionItem(title = instruction.getTitle(), content = instruction.getContent())
            }
        }
    }
}

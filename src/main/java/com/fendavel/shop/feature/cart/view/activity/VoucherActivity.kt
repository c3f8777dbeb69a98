/*
 * Reads the voucher screen's inputs from the launching intent's extras and falls back per value
 * when one is missing, then shows VoucherRevampScreen with Compose. Applying a voucher returns
 * RESULT_OK with ExtraVoucherApplied set to true and finishes. Back goes through the back-pressed
 * dispatcher and sets no result.
 */
package com.fendavel.shop.feature.cart.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import kotlinx.collections.immutable.toImmutableList
import voucher.VoucherRevampScreen

class VoucherActivity : ComponentActivity() {

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The elvis fallbacks here and below apply only when the intent has no extras bundle at
        // all; with a bundle but no key, getBoolean and getInt already return false and 0.
        val isSuper = this.intent.extras?.getBoolean("is_super") ?: false
        // The type-checked getParcelable exists from API 33 (TIRAMISU); older versions use the
        // deprecated untyped call. A null from either branch becomes a default
        // PaymentChannelDataModel.
        val paymentChannel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.intent.extras?.getParcelable(
                "key_payment_channel",
                PaymentChannelDataModel::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            this.intent.extras?.getParcelable<PaymentChannelDataModel>("key_payment_channel")
        } ?: PaymentChannelDataModel()
        val hubId = this.intent.extras?.getInt("key_hub_id") ?: 0
        val minDuration = this.intent.extras?.getInt("key_min_duration") ?: 0
        val productIds =
            this.intent.extras?.getIntegerArrayList("key_product_ids") ?: emptyList()
        // -1 is used only without an extras bundle; a bundle lacking this key yields 0, not -1.
        val finalDeliveryFee = this.intent.extras?.getInt("key_final_delivery_fee") ?: -1
        val orderType = this.intent.extras?.getString("key_order_type", "") ?: ""

        setContent {
            VoucherRevampScreen(
                isSuper = isSuper,
                paymentChannel = paymentChannel,
                hubId = hubId,
                minDuration = minDuration,
                productIds = productIds.toImmutableList(),
                finalDeliveryFee = finalDeliveryFee,
                orderType = orderType,
                applyVoucher = {
                    val intent = Intent()
                    intent.putExtra("ExtraVoucherApplied", true)
                    this.setResult(Activity.RESULT_OK, intent)
                    this.finish()
                },
                onBack = {
                    onBackPressedDispatcher.onBackPressed()
                },
            )
        }
    }
}

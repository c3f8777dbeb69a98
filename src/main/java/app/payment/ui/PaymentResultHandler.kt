/*
 * Turns a payment web state into the way the screen exits: it sets the activity result and
 * finishes, or it opens another app or a deeplink. A cancelled order first sets a cancelled result
 * with an error message and finishes. The state's result is still matched after that, whatever the
 * cancel flag was. For e-wallet, success and OVO status results, the URL and query go back as
 * extras, with OK or cancelled chosen by the success flag. A tipping success is rebuilt as an
 * astronauts deeplink carrying an order id, and an unknown non-blank URL is opened externally.
 */
package app.payment.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import com.fendavel.shop.feature.payment.view.activity.PaymentWebActivity
import app.portal.deeplink.DeeplinkProvider
import app.payment.card.PaymentResult2
import app.state2.PaymentWebState
import app.util2.UriQueryParser

class PaymentResultHandler(private val activity: PaymentWebActivity) : (PaymentWebState) -> Unit {
    override fun invoke(state: PaymentWebState) {
        with(activity) {
            if (state.isCancelOrderFinish) {
                Intent().apply {
                    putExtra(
                        "ExtraErrorMessage",
                        state.paymentDecision?.message.orEmpty().ifEmpty { state.cancellationMessage }
                    )
                }.also {
                    setResult(Activity.RESULT_CANCELED, it)
                }
                finish()
            }
            val result = state.result
            when {
                result is PaymentResult2.PaymentEWallet -> {
                    Intent().apply {
                        putExtra("ExtraFullUrl", result.url)
                        // The entries of result.data are spread as key-value pairs into one Bundle
                        // under the query extra.
                        putExtra("ExtraPaymentQuery", bundleOf(*result.data.toList().toTypedArray()))
                        // Only this branch also returns eWalletType, which is read from the
                        // activity.
                        putExtra("ExtraPaymentType", eWalletType)
                    }.also { intent ->
                        when {
                            // The success flag alone chooses OK or CANCELED; the extras are the
                            // same either way.
                            result.isSuccess -> setResult(Activity.RESULT_OK, intent)
                            else -> setResult(Activity.RESULT_CANCELED, intent)
                        }
                    }
                    finish()
                }
                result is PaymentResult2.PaymentSuccess -> {
                    Intent().apply {
                        putExtra("ExtraFullUrl", result.url)
                        putExtra("ExtraPaymentQuery", bundleOf(*result.data.toList().toTypedArray()))
                    }.also { intent ->
                        when {
                            result.isSuccess -> setResult(Activity.RESULT_OK, intent)
                            else -> setResult(Activity.RESULT_CANCELED, intent)
                        }
                    }
                    finish()
                }
                result is PaymentResult2.PaymentTippingSuccess -> {
                    // Reads the order id passed to this activity, which is 0 when the extra is
                    // missing.
                    val orderId: Int? = intent.getIntExtra("ExtraOrderId", 0)
                    prepareExternalNavigation()
                    val paymentUrl = result.url
                    val deeplinkUri = StringBuilder("astronauts:/")
                    when (DeeplinkProvider.DeeplinkResolver.fromUri(paymentUrl.toUri())) {
                        DeeplinkProvider.WEB_ASTRONAUTS -> {
                            paymentUrl.toUri().pathSegments.forEach { segment ->
                                deeplinkUri.append("/$segment")
                            }
                        }

                        DeeplinkProvider.ASTRONAUTS_ANY -> {
                            // Path after the "astronauts://" prefix, up to the query when there is one
                            val queryStart = paymentUrl.indexOf("?")
                            val pathEnd = if (queryStart < 0) paymentUrl.length else queryStart
                            paymentUrl.substring(13, pathEnd).split("/")
                                .forEach { segment ->
                                    deeplinkUri.append("/$segment")
                                }
                        }

                        else -> {
                        }
                    }

                    // Entries with null values are dropped, and each kept pair ends with &: x=1
                    // gives ?x=1&.
                    val mapQuery = UriQueryParser.parseQuery(paymentUrl)
                    if (mapQuery.isNotEmpty()) {
                        deeplinkUri.append("?")
                        mapQuery.forEach {
                            if (it.value != null) deeplinkUri.append("${it.key}=${it.value}&")
                        }
                    }
                    val builderUrl = StringBuilder(deeplinkUri.toString())
                    if (!paymentUrl.contains("order_id")) {
                        if (paymentUrl.contains("?")) {
                            builderUrl.append("order_id=$orderId")
                        } else {
                            builderUrl.append("?order_id=$orderId")
                        }
                    }
                    val url = builderUrl.toString()
                    // Opens the built deeplink, which also finishes this activity.
                    PaymentUrlOpener(activity)(url.toUri())
                }

                result is PaymentResult2.PaymentOvoStatus -> {
                    Intent().apply {
                        putExtra("ExtraFullUrl", result.url)
                        putExtra("ExtraPaymentQuery", bundleOf(*result.data.toList().toTypedArray()))
                    }.also { intent ->
                        when {
                            result.isSuccess -> setResult(Activity.RESULT_OK, intent)
                            else -> setResult(Activity.RESULT_CANCELED, intent)
                        }
                    }
                    finish()
                }

                // An unknown result with a blank URL matches no branch, so for it nothing is set
                // and the activity is not finished.
                result is PaymentResult2.Unknown && result.url.isNotBlank() -> {
                    val urlUnknown = result.url.toUri()
                    try {
                        when {
                            urlUnknown.toString().contains("gojek://") || urlUnknown.toString()
                                .contains("/gopay/partner/") || urlUnknown.toString()
                                .contains("/gopay/merchanttransfer") || urlUnknown.toString()
                                .contains("/gopay/tokenization") -> {
                                prepareExternalNavigation()
                                Intent(
                                    Intent.ACTION_VIEW,
                                    urlUnknown.toString().replace("intent://", "gojek://")
                                        .toUri()
                                )
                            }

                            else -> Intent(Intent.ACTION_VIEW, urlUnknown)
                        }.also {
                            // When no app handles the intent, this throws
                            // ActivityNotFoundException, which the catch below handles.
                            startActivity(it)
                        }
                    } catch (exception: ActivityNotFoundException) {
                        // The wallet app is missing: send the user to its store page instead
                        when {
                            // The store package is chosen from the URL's text; a URL that matches
                            // neither pattern gets no store fallback.
                            urlUnknown.toString().contains("gojek://") || urlUnknown.toString()
                                .contains("/gopay/partner/") || urlUnknown.toString()
                                .contains("/gopay/merchanttransfer") -> "com.gojek.app"
                            urlUnknown.toString()
                                .contains("shopeeid://") || urlUnknown.toString()
                                .contains("/shopeepay/") -> "com.shopee.id"
                            else -> null
                        }?.let { pkg ->
                            try {
                                "market://details?id=$pkg".toUri().let { marketUri ->
                                    Intent(Intent.ACTION_VIEW, marketUri).let {
                                        startActivity(it)
                                    }
                                }
                            } catch (e: ActivityNotFoundException) {
                                "https://play.google.com/store/apps/details?id=$pkg".toUri()
                                    .let { playStoreUri ->
                                        Intent(Intent.ACTION_VIEW, playStoreUri).let {
                                            startActivity(it)
                                        }
                                    }
                            }
                        }
                    }
                    // Runs after the launch attempt and after any store fallback that did not
                    // throw.
                    finish()
                }
            }
        }
    }
}

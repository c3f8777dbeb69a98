/*
 * Reacts to URLs loaded during account activation. A URL that matches the first deeplink scheme
 * becomes a PaymentMethodResult written to the activity's view model: a token result for
 * activation links, or an Other result that carries the source query parameter. A URL that matches
 * the second scheme is opened as an external app intent, with store fallbacks, and then the
 * activity finishes with result code 996. The two scheme checks are separate ifs, so both are
 * tested for every non-null URL.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.state2.PaymentMethodResult
import app.portal.deeplink.DeeplinkScheme

/**
 * Handler for account activation URL loading and processing.
 */
class AccountActivationUrlHandler(
    private val activity: AccountActivationActivity
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        // A null URL is ignored: nothing is written and the activity stays open.
        url?.let { loadedUrl ->
            if (DeeplinkScheme.ASTRONAUTS.matchesScheme(loadedUrl)) {
                val viewModel = activity.viewModel
                // Only URLs that contain this marker take the token path. Every other URL of this
                // scheme becomes an Other result.
                if (loadedUrl.contains("payment-ovo-activated")) {
                    // OVO token extraction
                    val tokenKeyIndex = loadedUrl.indexOf("linked_account_token_id=", 0, false)
                    // The key search is case-sensitive. Without the key, the result is a failure
                    // with an empty token.
                    if (tokenKeyIndex > -1) {
                        // 24 is the length of "linked_account_token_id=", so the token is
                        // everything after the key up to the next '&' or '#', or the end of the URL. Example:
                        // "...?linked_account_token_id=abc" gives "abc".
                        val ovoToken = loadedUrl.substring(tokenKeyIndex + 24)
                            .substringBefore('&')
                            .substringBefore('#')
                        // Success depends only on the token being non-blank. For example,
                        // "...linked_account_token_id=&x=1" cuts to an empty token and gives a
                        // failed result.
                        viewModel.result.value = PaymentMethodResult.Ovo(
                            isSuccess = ovoToken.isNotBlank(),
                            token = ovoToken
                        )
                    } else {
                        viewModel.result.value = PaymentMethodResult.Ovo(
                            isSuccess = false,
                            token = ""
                        )
                    }
                } else {
                    // Other payment methods
                    val source = Uri.parse(loadedUrl).getQueryParameter("source") ?: ""
                    // A missing source parameter is stored as an empty string, not null.
                    viewModel.result.value = PaymentMethodResult.Other(
                        source = source
                    )
                }
            }

            if (DeeplinkScheme.SHOPEE.matchesScheme(loadedUrl)) {
                val openAppIntent = Intent(Intent.ACTION_VIEW, Uri.parse(loadedUrl))
                // If no app handles the link, the store app page is tried, and if that also has no
                // handler, the store web page is opened.
                try {
                    activity.startActivity(openAppIntent)
                } catch (e: Exception) {
                    try {
                        val openMarketIntent =
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.shopee.id"))
                        activity.startActivity(openMarketIntent)
                    } catch (anfe: ActivityNotFoundException) {
                        val shopeeUrlIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.shopee.id")
                        )
                        activity.startActivity(shopeeUrlIntent)
                    }
                }
                // This runs after whichever launch attempt returns, so the activity closes with
                // 996 even when only a fallback page was opened.
                activity.setResult(996)
                activity.finish()
            }
        }
    }
}

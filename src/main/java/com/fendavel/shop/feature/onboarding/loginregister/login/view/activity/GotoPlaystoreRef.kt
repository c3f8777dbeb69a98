/*
 * Opens this app's store listing through a market: URI; the update banner uses it as its
 * open-store action.
 */
package com.fendavel.shop.feature.onboarding.loginregister.login.view.activity

import android.content.Intent
import android.net.Uri

class GotoPlaystoreRef(
    private val activity: CustomerLoginActivity,
): () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=com.fendavel.shop")
        activity.startActivity(intent)
    }
}

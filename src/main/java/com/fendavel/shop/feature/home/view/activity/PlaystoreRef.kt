package com.fendavel.shop.feature.home.view.activity

import android.content.Intent
import android.net.Uri

internal class PlaystoreRef(
    private val activity: CustomerHomeContainerActivity
) : Function0<Unit> {
    override fun invoke() {
        // Opens the app's Play Store listing through the market scheme with ACTION_VIEW.
        val intent = Intent("android.intent.action.VIEW").apply {
            data = Uri.parse("market://details?id=com.fendavel.shop")
        }
        activity.startActivity(intent)
    }
}

/*
 * Relays an incoming alarm as a broadcast with action com.fendavel.shop.flashSale, copying the
 * flash sale id, location id and super flag from the alarm's intent.
 */
package com.fendavel.shop.core.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import util.orZero

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val mIntent = Intent("com.fendavel.shop.flashSale")
        // Restricts delivery to receivers in this app's own package.
        mIntent.setPackage(context?.packageName)
        val bundle = Bundle()
        // A missing flashSaleId extra defaults to 0.
        bundle.putInt("flashSaleId", intent?.getIntExtra("flashSaleId", 0).orZero())
        bundle.putString("locationId", intent?.getStringExtra("locationId"))
        bundle.putBoolean("isSuper", intent?.getBooleanExtra("isSuper", false) ?: false)
        mIntent.putExtras(bundle)
        context?.sendBroadcast(mIntent)
    }
}

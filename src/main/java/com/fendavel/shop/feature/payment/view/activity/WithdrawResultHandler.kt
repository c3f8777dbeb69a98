/*
 * Hands the withdrawal outcome back to the caller. It sets RESULT_OK with a "result" extra that
 * holds a fixed message with the received text inserted, then finishes so the caller gets that
 * result.
 */
package com.fendavel.shop.feature.payment.view.activity

import android.app.Activity
import android.content.Intent

internal class WithdrawResultHandler(
    private val activity: WithdrawWebViewActivity,
) : Function1<String, Unit> {
    override fun invoke(data: String) {
        activity.setResult(
            Activity.RESULT_OK,
            Intent().putExtra("result", "Dana sebesar $data akan dikembalikan dalam 1x24 jam.")
        )
        activity.finish()
    }
}

package app.order.detail

import android.content.Context
import android.content.Intent
import util.ValueUtils

/**
 * The driver chat of an order: GarlaLiaActivity reads the channel from the "channel_id" extra.
 * The activity is named by its class name, so that the order screens do not compile against the
 * driver-chat feature.
 */
internal fun ValueUtils.createChatIntent(context: Context, chatId: String): Intent =
    Intent().setClassName(context, "com.fendavel.shop.feature.garlalia.view.activity.GarlaLiaActivity")
        .putExtra("channel_id", chatId)

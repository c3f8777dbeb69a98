package driverchatnotification

import android.content.Context
import io.getstream.chat.android.client.notifications.handler.ChatNotificationHandler
import io.getstream.chat.android.client.notifications.handler.NewMessageIntentFactory
import io.getstream.chat.android.client.notifications.handler.NotificationChannelFactory

/** Shows the driver's chat messages that arrive by push as notifications. */
class GarlaLiaNotificationHandler(context: Context) :
    ChatNotificationHandler(context, NewMessageIntentFactory(context), NotificationChannelFactory(context), true)

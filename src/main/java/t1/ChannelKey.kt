package t1

/** The key under which the home keeps the view model of one dynamic channel slot. */
fun toChannelKey(channelId: Int?): String = "dynamic_channel_${channelId ?: 0}"

package app.descriptor

import app.message.MessageStyle
import theme.AppColors

/** The overlay message style. */
class ChannelConfigMapper : MessageStyle {
    override val color = AppColors.instantBackground
}

package mapper

import app.activitysheet.PwpContent
import com.fendavel.shop.data.campaign.network.model.response.Content
import com.fendavel.shop.data.campaign.network.model.response.PwpType
import extensions.toContent

/** A home PWP card back as the campaign offer the product page is opened with. */
fun PwpContent.toCampaignContent(): Content = toContent().copy(type = PwpType.PWP.name)

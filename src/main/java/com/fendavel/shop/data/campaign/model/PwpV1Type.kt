/*
 * Lists the two kinds an offer can be: PWP or CAMPAIGN.
 */
package com.fendavel.shop.data.campaign.model

enum class PwpV1Type {
    PWP,
    CAMPAIGN
}

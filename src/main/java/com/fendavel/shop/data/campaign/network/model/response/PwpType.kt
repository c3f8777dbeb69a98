/*
 * Enum with two constants, PWP and CAMPAIGN, and no properties or methods.
 */
package com.fendavel.shop.data.campaign.network.model.response

enum class PwpType{
    PWP, CAMPAIGN
}

/*
 * Enum with exactly two constants, so an exhaustive when over it needs two branches.
 */
package com.fendavel.shop.data.campaign.model

enum class IconType {
    DEFAULT,
    SPECIAL
}

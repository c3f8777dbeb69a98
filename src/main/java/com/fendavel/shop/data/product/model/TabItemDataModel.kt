package com.fendavel.shop.data.product.model

data class TabItemDataModel(
    val name: String,
    val id: Int,
    val isTwentyOne: Boolean
) {
    // String and hash list id before name, unlike the constructor order
    override fun toString(): String = "TabItemDataModel(id=$id, name=$name, isTwentyOne=$isTwentyOne)"

    /**
     * With id 2 and isTwentyOne true this gives (62 + name.hashCode()) * 31 + 1.
     */
    override fun hashCode(): Int = (id * 31 + name.hashCode()) * 31 + if (isTwentyOne) 1 else 0
}

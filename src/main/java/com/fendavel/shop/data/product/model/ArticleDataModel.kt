/*
 * Holds an article component's title and body text, both empty strings by default.
 */
package com.fendavel.shop.data.product.model

data class ArticleDataModel(
    val title: String = "",
    val content: String = ""
): DlpComponentDataModel()

/*
 * Holds one landing page's SEO metadata, share image, active flag and component list; every
 * constructor argument is required.
 */
package com.fendavel.shop.data.product.model

data class DynamicLandingPageDataModel(
    val id: Int,
    val title: String,
    val metaDescription: String,
    val metaKeyword: String,
    val seoStatus: SeoStatusDataModel,
    val ogImage: OgImageDataModel,
    val isActive: Boolean,
    val components: List<ComponentDataModel>
)

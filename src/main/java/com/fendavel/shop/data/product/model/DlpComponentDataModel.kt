/*
 * Serves as an open, empty base type that component payloads such as DlpChannelDataModel extend.
 */
package com.fendavel.shop.data.product.model

open class DlpComponentDataModel

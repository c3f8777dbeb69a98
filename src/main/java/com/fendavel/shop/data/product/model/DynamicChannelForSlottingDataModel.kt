/*
 * An empty open base that lets banner and product channels share one type.
 */
package com.fendavel.shop.data.product.model

open class DynamicChannelForSlottingDataModel

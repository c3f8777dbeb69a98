/*
 * Maps the nullable network payload into the model, keeping item order, turning null lists and
 * strings into empty ones and null numbers through orZero; JvmName fixes the Java class name.
 */
@file:JvmName("VariantAttributesResponseKt")

package com.fendavel.shop.data.experiment.network.response

import com.fendavel.shop.data.experiment.model.VariantAttributesModel
import util.orZero

/**
 * Example: variant_attributes null gives a model with no variants; a variant with variant_id 5 and
 * attributes null becomes VariantAttributesItem(5, emptyList()).
 */
fun VariantAttributesResponse.VariantAttributesResponse.toVariantAttributesModel() =
    VariantAttributesModel(
        variantAttributes.orEmpty().map { variantItem ->
            VariantAttributesModel.VariantAttributesItem(
                variantId = variantItem.variantId.orZero(),
                attributes = variantItem.attributes.orEmpty().map { attributeItem ->
                    VariantAttributesModel.AttributesItem(
                        attributeValue = attributeItem.attributeValue.orEmpty(),
                        experimentVariantId = attributeItem.experimentVariantId.orZero(),
                        id = attributeItem.id.orZero(),
                        attributeKey = attributeItem.attributeKey.orEmpty()
                    )
                }
            )
        }
    )

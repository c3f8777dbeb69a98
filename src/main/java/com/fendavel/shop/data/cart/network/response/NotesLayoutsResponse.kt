/*
 * Describes form layouts as a list of contents, each with a title, a type and its input fields.
 * Each field carries its input type, key, label, placeholder, chip choices and validation
 * settings. Every property has a default, and only the minimum and maximum input bounds default to
 * null.
 */
package com.fendavel.shop.data.cart.network.response

import com.google.gson.annotations.SerializedName

data class NotesLayoutsResponse(
    val contents: List<Content> = listOf()
) {
    data class Content(
        val fields: List<Field> = listOf(),
        val title: String = "",
        val type: String = ""
    ) {
        /**
         * Each SerializedName value equals its property name, so these JSON keys stay fixed even
         * if a property is renamed.
         */
        data class Field(
            val chips: Chips = Chips(),
            @field:SerializedName("fieldType") val fieldType: String = "",
            @field:SerializedName("isRequired") val isRequired: Boolean = false,
            val key: String = "",
            val label: String = "",
            val placeholder: String = "",
            @field:SerializedName("validationRegex") val validationRegex: String = "",
            @field:SerializedName("validationMinInput") val validationMinInput: Int? = null,
            @field:SerializedName("validationMaxInput") val validationMaxInput: Int? = null,
            @field:SerializedName("showCharacterCounter") val showCharacterCounter: Boolean = false,
            @field:SerializedName("errorMessage") val errorMessage: String = "",
        ) {
            /**
             * Preset choices for a field, with an empty label and an empty values list by default.
             */
            data class Chips(
                val label: String = "",
                val values: List<String> = listOf()
            )
        }
    }
}

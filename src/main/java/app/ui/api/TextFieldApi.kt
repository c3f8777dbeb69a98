/*
 * Nests an Editor interface inside TextFieldContract; both only extend TextFieldApi.
 */
package app.ui.api

interface TextFieldContract : TextFieldApi {
    interface Editor : TextFieldApi
}

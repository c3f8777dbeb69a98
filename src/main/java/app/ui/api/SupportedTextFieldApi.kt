/*
 * Declares SupportedTextFieldApi, a marker interface that only extends TextFieldApi.
 */
package app.ui.api

interface SupportedTextFieldApi : TextFieldApi

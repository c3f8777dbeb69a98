package app.ui.api

/** Common type of the text-field contracts; it declares no members. */
interface TextFieldApi

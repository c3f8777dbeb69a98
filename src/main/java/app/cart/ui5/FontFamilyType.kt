package app.cart.ui5

/** The app's font family (theme.fontFamily) under the name the home cards use. */
internal val FontFamilyType = theme.fontFamily

package app.theme

/** The theme's sizes local (theme.LocalSizes) under the name these screens read. */
val LocalDimens = theme.LocalSizes

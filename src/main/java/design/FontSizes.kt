package design

/** The design system's text sizes (theme.TextSizes) under the name these screens import. */
typealias FontSizes = theme.TextSizes

package app.dlp.ui

/** What a section of a landing page holds: an article, a banner, a masthead, a product tabbing or a product channel. */
abstract class DataModel

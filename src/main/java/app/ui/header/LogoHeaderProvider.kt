package app.ui.header

import search.base.Source

/** The design-system feature's hub: bound under [Source] by DesignSystemModule. */
class LogoHeaderProvider : Source

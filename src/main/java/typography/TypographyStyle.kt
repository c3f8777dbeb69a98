package typography

/**
 * Text styles of the design system's [com.fendavel.shop.core.design.text.Typography] view;
 * [value] is the number the view's typographyStyle attribute holds.
 */
enum class TypographyStyle(val value: Int) {
    H1(0),
    H2(1),
    H3(2),
    PARAGRAPH_LARGE(3),
    PARAGRAPH_MEDIUM(4),
    PARAGRAPH_SMALL(5),
    HEADER_LARGE(6),
    HEADER_MEDIUM(7),
    HEADER_SMALL(8),
    CAPTION(9),
}

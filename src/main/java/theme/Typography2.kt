/*
 * Defines a fixed catalogue of TextStyle values, each built from the shared fontFamily plus a font
 * size, line height and letter spacing picked by index from ChipDimens. Screens reach these styles
 * through LocalTypography or ThemeAccess.typography; that local can hold only this object, so both
 * give these exact instances. No style is derived from another: each is its own constructor call,
 * so editing one style, or one ChipDimens entry, affects only the styles that name it. The upper
 * groups vary weight and letter spacing by group, while every named style after the comment near
 * the end uses letterSpacing1. No style sets a colour, so colour has to come from where a style is
 * used.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Every member is a val with an initializer, so all styles are built together the first time any
 * member of the object is read, not one at a time.
 */
object Typography2 {

    //HEADINGS EXTRA BOLD
    val extraBoldTitle = TextStyle(fontSize = ChipDimens.fontSize10, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing4, lineHeight = ChipDimens.lineHeight12)
    /**
     * The extra-bold headings keep ExtraBold and letterSpacing4, and each lower fontSize index
     * lowers the lineHeight index by one: extraBoldTitle pairs 10 with 12, this one 9 with 11,
     * then 8 with 10 and 7 with 9.
     */
    val extraBoldTitle2 = TextStyle(fontSize = ChipDimens.fontSize9, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing4, lineHeight = ChipDimens.lineHeight11)
    /**
     * Same size and line height indices, 8 and 10, as balanceStyle, heading, headline and
     * titleLarge below, but ExtraBold with letterSpacing4 instead of Bold with letterSpacing1.
     */
    val extraBoldSubtitle = TextStyle(fontSize = ChipDimens.fontSize8, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing4, lineHeight = ChipDimens.lineHeight10)
    /**
     * The only style on fontSize7 and lineHeight9; fontSize9, fontSize10, lineHeight11 and
     * lineHeight12 likewise appear only in the two styles above.
     */
    val extraBoldCaption = TextStyle(fontSize = ChipDimens.fontSize7, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing4, lineHeight = ChipDimens.lineHeight9)

    //PARAGRAPHS EXTRA BOLD
    val boldBody1 = TextStyle(fontSize = ChipDimens.fontSize6, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing3, lineHeight = ChipDimens.lineHeight8)
    /**
     * Like boldBody1, this paragraph group sets FontWeight.ExtraBold, not Bold, and uses
     * letterSpacing3, which elsewhere only semiboldCaption and regularCaption use.
     */
    val boldBody2 = TextStyle(fontSize = ChipDimens.fontSize5, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing3, lineHeight = ChipDimens.lineHeight7)
    /**
     * Here fontSize4 pairs with lineHeight6 rather than the lineHeight5 that most fontSize4 styles
     * below use; italicSubhead is the only other style with this pairing.
     */
    val boldBody3 = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.ExtraBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing3, lineHeight = ChipDimens.lineHeight6)

    //HEADINGS
    val regularHeadline = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing2, lineHeight = ChipDimens.lineHeight4)
    /**
     * Bold at fontSize2 with lineHeight2 and letterSpacing4, exactly the values of regularSmall
     * and boldSmall; the three are separate objects, so a change to one does not reach the others.
     */
    val regularSubhead = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing4, lineHeight = ChipDimens.lineHeight2)

    //PARAGRAPHS SEMIBOLD AND BOLD
    val semiboldCaption = TextStyle(fontSize = ChipDimens.fontSize5, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing3, lineHeight = ChipDimens.lineHeight6)
    /**
     * Both caption styles pair fontSize5 with lineHeight6, while bodyLarge, amount, value and the
     * other fontSize5 styles use lineHeight7; the two captions differ from each other only in
     * weight, SemiBold above and Bold here.
     */
    val regularCaption = TextStyle(fontSize = ChipDimens.fontSize5, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing3, lineHeight = ChipDimens.lineHeight6)

    /**
     * From here the semibold and regular pairs share every field but weight; semiboldBody equals
     * bodyMedium, bodyTextMedium, paragraphSemibold, regularMedium and semiboldSubhead field for
     * field.
     */
    val semiboldBody = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    /**
     * Set to Bold; its values equal body1Bold, bodyBold, boldBody, button, paragraphBold, price,
     * priceBold, priceRegular, priceStyle, topBarAction and actionStyle.
     */
    val regularBody = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)

    /**
     * These labels put letterSpacing2 on fontSize3 and lineHeight4; captionMedium,
     * captionSemiBold, labelMedium and labelSemibold keep this size, height and SemiBold weight
     * with letterSpacing1, so they differ from this style only in spacing.
     */
    val semiboldLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing2, lineHeight = ChipDimens.lineHeight4)
    /**
     * Field for field the same as regularHeadline above: fontSize3, Bold, letterSpacing2 and
     * lineHeight4.
     */
    val regularLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing2, lineHeight = ChipDimens.lineHeight4)

    /**
     * The only SemiBold style on fontSize2; it shares lineHeight2 and letterSpacing4 with
     * regularSubhead.
     */
    val semiboldSmall = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing4, lineHeight = ChipDimens.lineHeight2)
    /**
     * Differs from badge, badgeCaption, badgeLabel, cartBadge, discountBadgeStyle, bodySmallBold
     * and titleSmall only by using letterSpacing4 where they use letterSpacing1.
     */
    val regularSmall = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing4, lineHeight = ChipDimens.lineHeight2)

    //PARAGRAPHS REGULAR
    val italicBody = TextStyle(fontSize = ChipDimens.fontSize5, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Italic, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight7)
    /**
     * Every italic style sets FontWeight.Normal with FontStyle.Italic and letterSpacing1, which is
     * the combination the nunitosans_italic entry of fontFamily declares.
     */
    val italicSubhead = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Italic, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight6)
    /**
     * fontSize3 with lineHeight5 occurs only here; italicHint keeps fontSize3 but uses
     * lineHeight4, so the two differ only in line height.
     */
    val italicCaption = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Italic, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    /**
     * Likewise fontSize2 with lineHeight3 occurs only here, and no other style uses lineHeight3;
     * italicTiny has the same fields except lineHeight2.
     */
    val italicLarge = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Italic, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight3)

    /**
     * hint, hintStyle, fieldHint and regularHint share this size, height and spacing but are
     * upright rather than italic.
     */
    val italicHint = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Italic, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)

    /**
     * Same size, height and spacing as small, bodySmall and captionSmall, which are its upright
     * Normal-weight versions.
     */
    val italicTiny = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Italic, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight2)

    //PARAGRAPHS REGULAR AND BOLD
    val lightBody = TextStyle(fontSize = ChipDimens.fontSize1, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight1)
    /**
     * Only lightBody and this style use fontSize1 and lineHeight1; neither sets FontWeight.Light,
     * as lightBody is Normal and this one Bold, so only highlightValue and lightCaption select the
     * nunitosans_light font.
     */
    val lightHint = TextStyle(fontSize = ChipDimens.fontSize1, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight1)

    /**
     * The last style with letterSpacing4; from the note below onward every style uses
     * letterSpacing1.
     */
    val boldSmall = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing4, lineHeight = ChipDimens.lineHeight2)

    // Named styles that screens read; each is a step of the same scale.
    val actionLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * Each entry below is a full TextStyle rather than a copy of an earlier one, so matching
     * styles such as actionStyle and regularBody stay equal only while both are edited together.
     */
    val actionStyle = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    /**
     * Normal weight at fontSize4 and lineHeight5 is the body preset; body, body2, body3,
     * bodyStyle, bodyText, bodyTextRegular, paragraphRegular, listItem, productName,
     * productNameStyle, prompt, quantityText, textField, toastMessageStyle, dateTime and
     * reviewPlaceholder repeat it field for field.
     */
    val addressDetail = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    /**
     * Bold at fontSize3 and lineHeight4 with letterSpacing1 is the most repeated set of values
     * here, shared by 22 styles from actionLabel to submitLabel.
     */
    val addressLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * Bold at fontSize5 with lineHeight7; labelLarge has the same values, and in this group
     * fontSize5 is never paired with any other line height.
     */
    val amount = TextStyle(fontSize = ChipDimens.fontSize5, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight7)
    /**
     * Badges use fontSize2, Bold, lineHeight2 and letterSpacing1; badgeCaption, badgeLabel,
     * cartBadge, discountBadgeStyle, bodySmallBold and titleSmall repeat these values.
     */
    val badge = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight2)
    val badgeCaption = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight2)
    val badgeLabel = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight2)
    /**
     * fontSize8 with lineHeight10 is the highest-numbered pairing in this group; balanceStyle,
     * coinBalance, greeting, h9, heading, headline, pinDigit and titleLarge all set it with Bold.
     */
    val balanceStyle = TextStyle(fontSize = ChipDimens.fontSize8, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight10)
    /**
     * Normal weight at fontSize4 and lineHeight5, the same values as addressDetail.
     */
    val body = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    /**
     * Bold form of body; only the weight differs, which makes fontFamily serve nunitosans_bold
     * instead of nunitosans_regular.
     */
    val body1Bold = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val body2 = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val body3 = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val bodyBold = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    /**
     * Identical to value: both are Normal weight at fontSize5 and lineHeight7.
     */
    val bodyLarge = TextStyle(fontSize = ChipDimens.fontSize5, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight7)
    /**
     * SemiBold selects the nunitosans_semibold entry; every other field equals body.
     */
    val bodyMedium = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    /**
     * Normal weight at fontSize2 and lineHeight2, shared with captionSmall and small.
     */
    val bodySmall = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight2)
    val bodySmallBold = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight2)
    val bodyStyle = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val bodyText = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val bodyTextMedium = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val bodyTextRegular = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val boldBody = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    /**
     * Same values as captionBold; caption is the Normal-weight version of both.
     */
    val boldCaption = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val button = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    /**
     * Normal weight at fontSize3 and lineHeight4 with letterSpacing1 is the second common preset,
     * repeated by captionLink, captionStyle, captionText, counterText, errorText, fieldCaption,
     * fieldHint, hint, hintStyle, link, linkStyle, regularHint, requirementStyle and sizeHint.
     */
    val caption = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val captionBold = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * Sets no decoration or colour, so on its own it renders exactly like caption.
     */
    val captionLink = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * SemiBold at fontSize3; identical to captionSemiBold, labelMedium and labelSemibold.
     */
    val captionMedium = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val captionSemiBold = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * Equal to bodySmall and small; its Bold counterpart in this group is bodySmallBold.
     */
    val captionSmall = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight2)
    val captionStyle = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val captionText = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val cartBadge = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight2)
    val chatCsLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val checkoutLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val chipLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * Same values as balanceStyle, so both change together only if both lines are edited.
     */
    val coinBalance = TextStyle(fontSize = ChipDimens.fontSize8, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight10)
    val counterText = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * Same values as badge; none of the badge styles differ in any field.
     */
    val discountBadgeStyle = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight2)
    val discountLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val dividerLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * No colour is set, so error text looks like caption unless a colour is supplied where the
     * style is used.
     */
    val errorText = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val fieldCaption = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val fieldHint = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val fieldLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val greeting = TextStyle(fontSize = ChipDimens.fontSize8, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight10)
    /**
     * Same fields as heading, headline and titleLarge: Bold at fontSize8 and lineHeight10.
     */
    val h9 = TextStyle(fontSize = ChipDimens.fontSize8, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight10)
    /**
     * Every style in this group that uses fontSize6 pairs it with lineHeight8; headerTitle is the
     * Bold form, shared by itemTitle, productTitle, sectionTitle, sheetTitle, subtitle,
     * subtitleStyle, title, titleStyle and titleText.
     */
    val headerTitle = TextStyle(fontSize = ChipDimens.fontSize6, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight8)
    val heading = TextStyle(fontSize = ChipDimens.fontSize8, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight10)
    val headline = TextStyle(fontSize = ChipDimens.fontSize8, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight10)
    /**
     * One of the two styles with FontWeight.Light, which fontFamily serves from nunitosans_light;
     * otherwise it equals bodyLarge.
     */
    val highlightValue = TextStyle(fontSize = ChipDimens.fontSize5, fontWeight = FontWeight.Light, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight7)
    val hint = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val hintStyle = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val itemLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val itemTitle = TextStyle(fontSize = ChipDimens.fontSize6, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight8)
    val koinLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val label = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val labelBold = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * Bold at fontSize5, the same as amount; the other label styles sit on fontSize3.
     */
    val labelLarge = TextStyle(fontSize = ChipDimens.fontSize5, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight7)
    val labelMedium = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val labelSemibold = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val labelText = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * The other Light style; it has the same size, height and spacing as caption.
     */
    val lightCaption = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Light, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * Identical to linkStyle and caption; it adds no underline.
     */
    val link = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val linkStyle = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val listItem = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    /**
     * Adds TextDecoration.LineThrough to the Bold fontSize3 label values; originalPriceStyle and
     * strikePrice are the only other struck-through styles and match this one exactly.
     */
    val originalPrice = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4, textDecoration = TextDecoration.LineThrough)
    val originalPriceStyle = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4, textDecoration = TextDecoration.LineThrough)
    val paragraphBold = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val paragraphRegular = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val paragraphSemibold = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    /**
     * pinDigit and pinMasked differ only in weight, Bold against Normal, so swapping one for the
     * other changes weight but not size or line height.
     */
    val pinDigit = TextStyle(fontSize = ChipDimens.fontSize8, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight10)
    /**
     * The only Normal-weight style on fontSize8.
     */
    val pinMasked = TextStyle(fontSize = ChipDimens.fontSize8, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight10)
    /**
     * Bold body values, the same as priceBold, priceRegular and priceStyle; the struck-through
     * prices use fontSize3 instead.
     */
    val price = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val priceBold = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val priceLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val priceRegular = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val priceStyle = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    /**
     * Same values as productNameStyle and the body preset; productTitle uses the larger fontSize6
     * index.
     */
    val productName = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val productNameStyle = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val productTitle = TextStyle(fontSize = ChipDimens.fontSize6, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight8)
    val prompt = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val quantityText = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val regularHint = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * Set to SemiBold; equal to bodyMedium and semiboldSubhead.
     */
    val regularMedium = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val requirementStyle = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val sectionTitle = TextStyle(fontSize = ChipDimens.fontSize6, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight8)
    val semiboldSubhead = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    /**
     * SemiBold form of fontSize6 with lineHeight8; titleMedium has the same values.
     */
    val semiboldTitle = TextStyle(fontSize = ChipDimens.fontSize6, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight8)
    val sheetTitle = TextStyle(fontSize = ChipDimens.fontSize6, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight8)
    val sizeHint = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * Normal weight at fontSize2; equal to bodySmall and captionSmall.
     */
    val small = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight2)
    val stockLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * Same values, line-through included, as originalPrice and originalPriceStyle.
     */
    val strikePrice = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4, textDecoration = TextDecoration.LineThrough)
    val subtitle = TextStyle(fontSize = ChipDimens.fontSize6, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight8)
    val subtitleStyle = TextStyle(fontSize = ChipDimens.fontSize6, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight8)
    val subtotalLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    val tagLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * Body preset values, the same as body and paragraphRegular.
     */
    val textField = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val title = TextStyle(fontSize = ChipDimens.fontSize6, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight8)
    /**
     * Same values as heading and headline; titleLarge is the only title style on fontSize8.
     */
    val titleLarge = TextStyle(fontSize = ChipDimens.fontSize8, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight10)
    val titleMedium = TextStyle(fontSize = ChipDimens.fontSize6, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight8)
    /**
     * Unlike the other title styles, which sit on fontSize6 or fontSize8, this one uses fontSize2
     * and equals badge.
     */
    val titleSmall = TextStyle(fontSize = ChipDimens.fontSize2, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight2)
    val titleStyle = TextStyle(fontSize = ChipDimens.fontSize6, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight8)
    val titleText = TextStyle(fontSize = ChipDimens.fontSize6, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight8)
    val toastActionStyle = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * Body preset; the toastActionStyle above it uses the lower fontSize3 index and Bold weight.
     */
    val toastMessageStyle = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val topBarAction = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    /**
     * Normal weight at fontSize5 and lineHeight7, the same as bodyLarge.
     */
    val value = TextStyle(fontSize = ChipDimens.fontSize5, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight7)
    val dateTime = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    /**
     * Body preset values, the same as dateTime above.
     */
    val reviewPlaceholder = TextStyle(fontSize = ChipDimens.fontSize4, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight5)
    val sendLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
    /**
     * sendLabel and submitLabel share the Bold fontSize3 label values, so adjusting one leaves the
     * other as it is.
     */
    val submitLabel = TextStyle(fontSize = ChipDimens.fontSize3, fontWeight = FontWeight.Bold, fontFamily = fontFamily, letterSpacing = ChipDimens.letterSpacing1, lineHeight = ChipDimens.lineHeight4)
}

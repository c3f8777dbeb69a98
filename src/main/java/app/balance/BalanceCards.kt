/*
 * Draws balance widgets with Compose: a pair of side-by-side cards, a total-balance row, and a
 * vertical divider that the cards reuse. Each composable keeps no state of its own; flags, text
 * values and click callbacks all come from the caller, and the text is shown as given without
 * formatting. When the selected or loading flag is set, the amount text is replaced by
 * BalanceSectionContent at 100 by 20 dp.
 */
package app.balance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import app.balance.BalanceSectionContent
import modifiers.styled
import theme.AppColors
import theme.AppTheme

/**
 * Two elevated cards over a coloured strip. Setting enabled widens the split and adds a clickable
 * action to the second card, and onClick is reached only through that action.
 */
@Composable
fun balanceCards(
	modifier: Modifier = Modifier,
	title: String = "",
	amount: String = "",
	enabled: Boolean = false,
	selected: Boolean = false,
	onClick: () -> Unit = {}
) {
	// Box stacks its children in order, so the strip declared first sits behind the cards. At 65
	// percent of the box height, it covers only their upper part.
	Box(
		modifier = modifier.styled(2),
	) {
		// Coloured strip behind the upper part of the cards
		Box(
			modifier = Modifier
				.background(color = AppColors.surface)
				.fillMaxHeight(0.65F)
				.fillMaxWidth(),
		)
		Row(
			modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
		) {
			// Weights divide the row width. When enabled, the ratio is 4 to 5, so this card gets
			// 4/9 of the width and the second card 5/9. When disabled, the ratio is 1 to 1, an
			// even split.
			Surface(
				modifier = Modifier
					.padding(end = 4.dp)
					.weight(if (enabled) 4F else 1F),
				shape = RoundedCornerShape(8.dp),
				color = AppColors.surface,
				elevation = 8.dp,
			) {
				Column(
					modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
				) {
					Text(
						text = stringResource(R.string.text_astro_balance_voucher_balance),
						style = AppTheme.typography.lightBody,
					)
					// While selected, BalanceSectionContent replaces the title text, and the label
					// above it stays visible.
					if (selected) BalanceSectionContent(
						RoundedCornerShape(8.dp),
						Modifier.width(100.dp).height(20.dp)
					) else Text(
						text = title,
						fontWeight = FontWeight.Bold,
						style = AppTheme.typography.semiboldLabel,
					)
				}
			}
			Surface(
				modifier = Modifier
					.padding(start = 4.dp)
					.weight(if (enabled) 5F else 1F),
				shape = RoundedCornerShape(8.dp),
				color = AppColors.surface,
				elevation = 8.dp,
			) {
				Row(
					modifier = Modifier.fillMaxWidth(1F),
					horizontalArrangement = Arrangement.SpaceBetween,
				) {
					Column(
						modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
					) {
						Text(
							text = stringResource(R.string.text_astro_balance_refund_balance),
							style = AppTheme.typography.lightBody,
						)
						if (selected) BalanceSectionContent(
							RoundedCornerShape(8.dp),
							Modifier.width(100.dp).height(20.dp)
						) else Text(
							text = amount,
							fontWeight = FontWeight.Bold,
							style = AppTheme.typography.semiboldLabel,
						)
					}
					// The divider and action column exist only when enabled, so a disabled card
					// has no click target and never calls onClick.
					if (enabled) {
						Row(
							verticalAlignment = Alignment.CenterVertically,
						) {
							divider(
								modifier = Modifier.padding(vertical = 8.dp),
								thickness = 1.dp,
							)
							// clickable comes after padding, so the 16 dp horizontal padding lies
							// outside the touch area; only the icon and text respond to taps.
							Column(
								modifier = Modifier
									.padding(horizontal = 16.dp)
									.clickable { onClick() },
								horizontalAlignment = Alignment.CenterHorizontally,
							) {
								Icon(
									painter = painterResource(R.drawable.ic_download),
									contentDescription = null,
									modifier = Modifier.size(16.dp),
									tint = AppColors.iconTint,
								)
								Text(
									text = "Tarik",
									color = AppColors.actionText,
									fontWeight = FontWeight.Bold,
									style = AppTheme.typography.lightBody,
								)
							}
						}
					}
				}
			}
		}
	}
}

/**
 * Row with a balance icon and a tappable label and amount. While loading, the amount is replaced
 * by a half-transparent BalanceSectionContent.
 */
@Composable
fun totalBalance(
	modifier: Modifier = Modifier,
	amount: String = "",
	loading: Boolean = false,
	onClick: () -> Unit = {}
) {
	Row(
		modifier = modifier.padding(16.dp),
		verticalAlignment = Alignment.CenterVertically,
	) {
		// size is applied before padding, so the slot is 32 by 32 dp and the 8 dp end padding
		// leaves 24 dp of width for the drawn icon.
		Image(
			painter = painterResource(R.drawable.ic_balance),
			contentDescription = "",
			modifier = Modifier
				.size(32.dp)
				.padding(end = 8.dp),
		)
		// Only this column is clickable; the image beside it does not react to taps.
		Column(
			modifier = Modifier.clickable { onClick() },
		) {
			Row(
				verticalAlignment = Alignment.CenterVertically,
			) {
				Text(
					modifier = Modifier.padding(end = 4.dp),
					text = stringResource(R.string.text_astro_balance_total_balance),
					color = Color.White,
					style = AppTheme.typography.italicHint,
				)
				Icon(
					modifier = Modifier.size(12.dp),
					painter = painterResource(R.drawable.ic_information_outline),
					contentDescription = "",
					tint = Color.White,
				)
			}
			if (loading) BalanceSectionContent(
				RoundedCornerShape(8.dp),
				Modifier
					.width(100.dp)
					.height(20.dp)
					.alpha(0.5F)
			) else Text(
				text = amount,
				color = Color.White,
				style = AppTheme.typography.boldBody1,
			)
		}
	}
}

/**
 * Vertical line whose width is the thickness. Its default colour is read from the current
 * MaterialTheme, as onSurface at 12 percent alpha, at call time.
 */
@Composable
fun divider(
	modifier: Modifier = Modifier,
	color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12F),
	thickness: Dp = 1.dp
) {
	// A zero thickness draws a single physical pixel
	val targetThickness = if (thickness == Dp.Hairline) (1F / LocalDensity.current.density).dp else thickness
	// For example, Dp.Hairline is zero, so at density 2.75 the width becomes 1/2.75, about 0.36
	// dp, which is exactly one pixel. Any other thickness, such as 1 dp, is used as given.
	Box(
		modifier = modifier
			.fillMaxHeight()
			.width(targetThickness)
			.background(color),
	)
}

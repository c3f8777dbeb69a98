/*
 * Builds the explicit intents that open the payment screens: each method targets one activity and
 * attaches, under string keys, the extras that activity reads. Wallet-linking methods wrap the
 * amount and a localized title in a PaymentInfoModel before handing it over. The withdrawal method
 * assembles a web URL and a request-header model for a web view. The only shared state is the user
 * session resolved at construction, which supplies the withdrawal token. The tipping and link
 * overrides reuse the web and activation builders.
 */
package payment

import android.app.Application
import android.content.Context
import android.content.Intent
import app.settings.AppSettings
import app.payment.model.PaymentType2
import com.fendavel.shop.R
import com.fendavel.shop.data.cart.network.response.Cart
import com.fendavel.shop.data.orderdata.network.request.CardCreateOrderRequest
import com.fendavel.shop.data.orderdata.network.request.CreateOrderRequest
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.feature.payment.api.modelextra.PaymentChannelType
import com.fendavel.shop.feature.payment.api.modelextra.PaymentInfoModel
import com.fendavel.shop.feature.payment.api.modelextra.PaymentResult
import com.fendavel.shop.feature.payment.api.modelextra.PaymentType
import com.fendavel.shop.feature.payment.model.HeaderInjectModel
import com.fendavel.shop.feature.payment.model.PaymentResultContentModel
import com.fendavel.shop.feature.payment.view.activity.AccountActivationActivity
import com.fendavel.shop.feature.payment.view.activity.AddCardActivity
import com.fendavel.shop.feature.payment.view.activity.AstroBalanceActivity
import com.fendavel.shop.feature.payment.view.activity.CardConfirmationActivity
import com.fendavel.shop.feature.payment.view.activity.CardListActivity
import com.fendavel.shop.feature.payment.view.activity.LinkGoPayActivity
import com.fendavel.shop.feature.payment.view.activity.LinkOvoActivity
import com.fendavel.shop.feature.payment.view.activity.LinkShopeePayActivity
import com.fendavel.shop.feature.payment.view.activity.PaymentResultActivity
import com.fendavel.shop.feature.payment.view.activity.PaymentStatusActivity
import com.fendavel.shop.feature.payment.view.activity.PaymentWebActivity
import com.fendavel.shop.feature.payment.view.activity.WithdrawWebViewActivity
import com.fendavel.shop.feature.payment.view.paymentsetting.PaymentSettingActivity
import checkout.PaymentNavigation
import org.koin.core.context.GlobalContext
import session.UserSession
import java.net.URLEncoder
import java.util.UUID

class PaymentIntentFactory(application: Application) : PaymentNavigation {

  /**
   * Resolved from Koin's global context when the factory is constructed, so Koin must already be
   * started or this lookup throws; only withdrawWebViewIntent reads it, for the token.
   */
  val userSession = GlobalContext.get().get<UserSession>()

  /**
   * Flags the card flow as part of a payment and carries the amount; the settings variant below
   * sends neither extra.
   */
  fun addCardIntent(context: Context, amount: Double): Intent {
    return Intent(context, AddCardActivity::class.java).apply {
      putExtra("ExtraIsFromPayment", true)
      putExtra("ExtraAmount", amount)
    }
  }

  override fun addCardFromSettingsIntent(context: Context): Intent {
    return Intent(context, AddCardActivity::class.java)
  }

  override fun cardListIntent(context: Context): Intent {
    return Intent(context, CardListActivity::class.java)
  }

  override fun paymentSettingIntent(context: Context): Intent {
    return Intent(context, PaymentSettingActivity::class.java)
  }

  override fun paymentResultIntent(context: Context, orderId: Int, result: PaymentResult): Intent {
    return Intent(context, PaymentResultActivity::class.java).apply {
      putExtra("ExtraOrderId", orderId)
      // Maps the channel onto the result screen's wallet type, for example GoPayLater gives
      // GOPAY_LATER; any channel type not listed here falls to OTHER.
      val resultType = when (result.type) {
        is PaymentChannelType.OVO -> PaymentType2.OVO
        is PaymentChannelType.GoPay -> PaymentType2.GOPAY
        is PaymentChannelType.GoPayLater -> PaymentType2.GOPAY_LATER
        is PaymentChannelType.ShopeePay -> PaymentType2.SHOPEEPAY
        is PaymentChannelType.AstroBalance -> PaymentType2.ASTRO_BALANCE
        else -> PaymentType2.OTHER
      }

      // 1 marks a successful payment, 2 any other result
      val state = if (result is PaymentResult.PaymentSuccess) 1
      else 2
      // Result state and wallet type travel together as one extra, so this model must be
      // Parcelable or Serializable for putExtra to accept it.
      val data = PaymentResultContentModel(
        paymentResult = state,
        walletType = resultType
      )
      putExtra("ExtraPaymentResultInfo", data)
    }
  }

  /**
   * Passes the order and both flags straight through; the status screen decides from them where to
   * go next.
   */
  override fun paymentStatusIntent(context: Context, orderId: Int, redirectToPaymentScreen: Boolean, isSuper: Boolean): Intent {
    return Intent(context, PaymentStatusActivity::class.java).apply {
      putExtra("ExtraOrderId", orderId)
      putExtra("ExtraRedirectToPaymentScreen", redirectToPaymentScreen)
      putExtra("ExtraIsSuper", isSuper)
    }
  }

  fun accountActivationIntent(context: Context, url: String): Intent {
    return Intent(context, AccountActivationActivity::class.java).apply {
      putExtra("ExtraUrl", url)
    }
  }

  /**
   * The amount is stored but hidden (isShowAmount false), and "ExtraIsContinuePayment" is always
   * true, marking the link as a step of paying; a null request is put as a null extra.
   */
  fun linkGoPayIntent(
    context: Context,
    amount: Double,
    paymentChannel: PaymentChannelDataModel,
    request: CreateOrderRequest?
  ): Intent {
    val paymentInfoModel = PaymentInfoModel(
      activationTitle = context.getString(R.string.account_payment_connect_gopay_title),
      totalAmount = amount,
      isShowAmount = false,
      paymentType = PaymentType.GoPay
    )

    return Intent(context, LinkGoPayActivity::class.java).apply {
      putExtra("ExtraInfo", paymentInfoModel)
      putExtra("ExtraIsContinuePayment", true)
      putExtra("ExtraCreateOrder", request)
      putExtra("ExtraPaymentChannel", paymentChannel)
    }
  }

  /**
   * Same shape as the GoPay builder, differing only in the title string, PaymentType and target
   * activity.
   */
  fun linkShopeePayIntent(
    context: Context,
    amount: Double,
    paymentChannel: PaymentChannelDataModel,
    request: CreateOrderRequest?
  ): Intent {
    val paymentInfoModel = PaymentInfoModel(
      activationTitle = context.getString(R.string.account_payment_connect_spay_title),
      totalAmount = amount,
      isShowAmount = false,
      paymentType = PaymentType.ShopeePay
    )

    return Intent(context, LinkShopeePayActivity::class.java).apply {
      putExtra("ExtraInfo", paymentInfoModel)
      putExtra("ExtraIsContinuePayment", true)
      putExtra("ExtraCreateOrder", request)
      putExtra("ExtraPaymentChannel", paymentChannel)
    }
  }

  fun linkOvoIntent(
    context: Context,
    amount: Double,
    paymentChannel: PaymentChannelDataModel,
    request: CreateOrderRequest?
  ): Intent {
    val paymentInfoModel = PaymentInfoModel(
      activationTitle = context.getString(R.string.account_payment_connect_ovo_title),
      totalAmount = amount,
      isShowAmount = false,
      paymentType = PaymentType.Ovo
    )
    // The OVO activity builds its own intent, so its extra keys are chosen there, not here.
    return LinkOvoActivity.IntentFactory.createIntent(
      context,
      paymentInfoModel,
      paymentChannel,
      true,
      request
    )
  }

  fun cardConfirmationIntent(
    context: Context,
    amount: Double,
    paymentChannel: PaymentChannelDataModel,
    request: CardCreateOrderRequest?,
    cart: List<Cart>,
    isSuperRequest: Boolean
  ): Intent {
    // putParcelableArrayListExtra needs an ArrayList, so the incoming List is copied into one
    // first.
    val listPayload = arrayListOf<Cart>()
    listPayload.addAll(cart)

    return Intent(context, CardConfirmationActivity::class.java).apply {
      putExtra("ExtraAmount", amount)
      putExtra("ExtraPaymentChannel", paymentChannel)
      putExtra("ExtraOrderRequest", request)
      putParcelableArrayListExtra("ExtraCartRequest", listPayload)
      putExtra("ExtraIsSuperRequest", isSuperRequest)
    }
  }

  fun astroBalanceIntent(context: Context): Intent {
    return Intent(context, AstroBalanceActivity::class.java)
  }

  override fun withdrawWebViewIntent(
    context: Context,
    title: String?,
    disburseType: String?,
    orderId: String,
    invoiceNumber: String
  ): Intent {
    // Order id and invoice are appended only when non-empty, and only the invoice is URL-encoded;
    // for example an empty order id and invoice "A B" give just "&invoice=A+B" after the disburse
    // type.
    val params = "&disburse_type=$disburseType"
    val orderIdUrl = if (orderId.isNotEmpty()) "&order_id=$orderId" else ""
    val invoiceUrl = if (invoiceNumber.isNotEmpty()) "&invoice=${URLEncoder.encode(invoiceNumber, "utf-8")}" else ""
    var versionName = ""
    // The version keeps only the text before the first "-", so "2.3.0-debug" becomes "2.3.0"; if
    // the package lookup throws, versionName stays empty.
    try {
      val pInfo = context.packageManager?.getPackageInfo(context.packageName, 0)
      versionName = pInfo?.versionName.toString().substringBefore("-")
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // The base URL comes from the build flags, with staging checked before production; the query
    // parameters are then appended to whichever base is chosen.
    val url = when {
      AppSettings.isStagingBuild -> "https://staging.shop.example/form-penarikan?webview=true&"
      AppSettings.isProdBuild() -> "https://www.shop.example/form-penarikan?webview=true&"
      else -> "https://www.shop.example/"
    }.plus(
      "$params$orderIdUrl$invoiceUrl"
    )
    val token = userSession.getToken()
    // A fresh random UUID is made on each call, so every withdrawal intent carries its own id.
    val uuid = UUID.randomUUID()
    // Arguments are positional: the session token, a fixed string, "android-" plus the trimmed
    // version, the platform, the UUID as text, and an empty last field.
    val model = HeaderInjectModel(
      token,
      "1.9.4",
      "android-$versionName",
      "android",
      uuid.toString(),
      ""
    )
    return Intent(context, WithdrawWebViewActivity::class.java).apply {
      putExtra("ExtraTitle", title)
      putExtra("ExtraUrl", url)
      putExtra("ExtraHeader", model)
    }
  }

  /** A tip is paid on the hosted payment page, as an order is: [amount] is the page to open. */
  override fun createTippingIntent(context: Context, orderId: Int, amount: String, channelType: PaymentChannelType): Intent =
    paymentWebIntent(context, orderId, amount, channelType)

  /** An e-wallet's linking page is the account activation page. */
  override fun createLinkIntent(context: Context, url: String): Intent = accountActivationIntent(context, url)

  /**
   * The channel type is passed as an extra, so it must be Parcelable or Serializable; the web
   * screen reads the order, URL and wallet type from these three keys.
   */
  override fun paymentWebIntent(
    context: Context,
    orderId: Int,
    url: String,
    paymentChannelType: PaymentChannelType
  ): Intent {
    return Intent(context, PaymentWebActivity::class.java).apply {
      putExtra("ExtraOrderId", orderId)
      putExtra("ExtraUrl", url)
      putExtra("ExtraEWalletType", paymentChannelType)
    }
  }
}

/*
 * Hosts an online payment page in a WebView and watches its navigation to decide how the payment
 * ends. onCreateView reads the page URL, the wait page URL and the ids from fragment arguments.
 * The WebView client then sends NSPK intent links to a bank app through parseNSPKUriToIntent and
 * openExternalIntent. It also turns success or failure URLs into paymentDone or paymentFailure,
 * which show a button that reports back to an activity implementing OnlinePaymentView.
 * waitingStartDate is shared state: it is set on a wait page or on return from the bank app,
 * cleared by other navigation, and read by isWaiting.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RawRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import java.io.ByteArrayInputStream
import java.io.IOException
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.BankAppInfo
import ru.talnotec.guest.databinding.FOnlinePaymentBinding
import ru.talnotec.guest.presentation.view.OnlinePaymentView
import ru.talnotec.tool.TLSSocketFactory
import ru.talnotec.util.openAppInPlayMarket
import ru.talnotec.util.setVisible
import ru.talnotec.util.singleClick

class OnlinePaymentFragment : BaseFragment() {

    /**
     * Payment outcome; paymentDone sets it to true and paymentFailure sets it back to false.
     */
    var paymentResult by instanceState(false)

    private lateinit var binding: FOnlinePaymentBinding

    /**
     * Loaded lazily on the first lookup in openExternalIntent, so the fragment needs an attached
     * context at that point.
     */
    private val bankAppsList: List<BankAppInfo> by lazy {
        BankAppInfo.getFromFile(requireContext())
    }

    /**
     * Start of the current wait for the bank result; null means no wait is running, and isWaiting
     * then returns false.
     */
    var waitingStartDate: Date? = null

    override val instanceTitle: String
        get() = getString(R.string.order_payment)

    /**
     * These four values are filled from arguments in onCreateView, and each falls back to an empty
     * string when its argument is absent.
     */
    var paymentUrl = ""
    var waitPageUrl = ""
    var orderId = ""
    var restaurantKey = ""

    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.f_online_payment, container, false)
        binding.also {
            it.paymentInfo.settings.setSupportZoom(true)
            it.paymentInfo.settings.domStorageEnabled = true
            it.paymentInfo.settings.javaScriptEnabled = true
        }

        paymentUrl = parseIntentUriToHttps(arguments?.getString(PAYMENT_URL) ?: "")
        waitPageUrl = arguments?.getString(WAIT_PAGE_URL) ?: ""
        orderId = arguments?.getString(ORDER_ID) ?: ""
        restaurantKey = arguments?.getString(RESTAURANT_KEY) ?: ""
        println("THIS IS PAYMENT  URL: " + paymentUrl)
        println("THIS IS WAITPAGE URL: " + waitPageUrl)
        binding.paymentInfo.loadUrl(paymentUrl)
        binding.paymentInfo.webViewClient = object : WebViewClient() {


            private val okHttpClient: OkHttpClient by lazy {
                val certificate = getCertificateFromResource(R.raw.payment2)
                val keyStoreType = KeyStore.getDefaultType()
                val keyStore = KeyStore.getInstance(keyStoreType).apply {
                    load(null, null)
                    setCertificateEntry("ca", certificate)
                }
                val tmfAlgorithm: String = TrustManagerFactory.getDefaultAlgorithm()
                val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm)
                trustManagerFactory.init(keyStore)
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, trustManagerFactory.trustManagers, null)
                val sslSocketFactory: SSLSocketFactory = sslContext.getSocketFactory()
                OkHttpClient.Builder().sslSocketFactory(
                        TLSSocketFactory(sslSocketFactory),
                        trustManagerFactory.trustManagers[0] as X509TrustManager
                    )
                    .build()
            }


            // Shared by getCertificateFromResource and toX509Certificate, and created on the first
            // certificate parse.
            private val certFactory: CertificateFactory by lazy {
                CertificateFactory.getInstance("X.509")
            }

            // Branches are checked top to bottom, so an NSPK web link is loaded normally even if
            // it contains a result path. An NSPK intent link is always consumed (true), whether or
            // not a bank app opened. The wait, success and failure paths return false, so the
            // WebView still shows that page. The wait branch starts the timer, while the NSPK web
            // and fallback branches clear it.
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String) =
                if (url.startsWith("http://$NSPK_URL") || url.startsWith("https://$NSPK_URL")) {
                    waitingStartDate = null
                    super.shouldOverrideUrlLoading(view, url)
                } else if (url.startsWith("intent://$NSPK_URL")) {
                    openExternalIntent(parseNSPKUriToIntent(url))
                    true
                } else if (url.contains(WAIT_URL)) {
                    waitingStartDate = Date()
                    false
                } else if (url.contains(SUCCESS_URL)) {
                    paymentDone()
                    false
                } else if (url.contains(FAILURE_URL)) {
                    paymentFailure()
                    false
                }
                else {
                    waitingStartDate = null
                    super.shouldOverrideUrlLoading(view, url)
                }

            @Suppress("DEPRECATION")
            override fun shouldInterceptRequest(
                view: WebView?,
                request: String
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }


            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                if (waitPageUrl.isNotEmpty()) {
                    if (view?.url == waitPageUrl &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ) {
                        // the error code is read, the default handling still applies
                        error?.errorCode
                    }
                }
                super.onReceivedError(view, request, error)
            }


            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                println("THIS IS RECEIVED HTTP REQUEST: " + request)
                println("THIS IS RECEIVED HTTP ERROR: " + errorResponse)

                super.onReceivedHttpError(view, request, errorResponse)
            }

            private fun handleRequestViaOkHttp(url: String): WebResourceResponse {
                return try {
                    val request: Request = Request.Builder().url(url).build()
                    val response: Response = okHttpClient.newCall(request).execute()
                    WebResourceResponse(
                        response.header("content-type", "text/plain"),
                        response.header("content-encoding", "utf-8"),
                        response.body?.byteStream()
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    WebResourceResponse("text/plain", "utf-8", null)
                }
            }


            // Proceeds only when three checks pass. The only problem must be an untrusted chain,
            // and the current date must fall inside the certificate's validity dates. The
            // certificate must also either equal the bundled payment certificate or be signed by
            // the key of the bundled payment2 certificate. Every other path reaches super, which
            // cancels the load by default. If the payment resource cannot be parsed, the payment2
            // check is not tried either.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                val certificate = if (error != null && hasOnlyTrustError(error)) error.certificate else null
                certificate?.let { sslCertificate ->
                    //the SslErrorHandler listener might be null
                    val currentDate = Date()
                    if(currentDate >= sslCertificate.validNotBeforeDate && currentDate <= sslCertificate.validNotAfterDate){
                        toX509Certificate(sslCertificate)?.let {
                            val localCertificate = getCertificateFromResource(R.raw.payment)

                            if (localCertificate != null) {
                                // if local certificate is same
                                // proceed
                                if (it == localCertificate){
                                    handler?.proceed()
                                    return
                                }else {
                                    val intermediateCertificate = getCertificateFromResource(R.raw.payment2)
                                    // or check certificate hierarchy.
                                    try {
                                        // verify throws when the signature does not match the
                                        // payment2 key, or when that key is missing. The catch
                                        // swallows the exception, so control falls through to
                                        // super.
                                        it.verify(intermediateCertificate?.publicKey)
                                        handler?.proceed()
                                        return
                                    }catch (e: Exception){
                                        // certificate is not signed by the intermediate certificate
                                    }
                                }
                            }
                        }
                    }
                }
                super.onReceivedSslError(view, handler, error)
            }

            // Example: SSL_UNTRUSTED alone gives true, but SSL_UNTRUSTED together with SSL_EXPIRED
            // gives false because a listed flag is also set.
            private fun hasOnlyTrustError(error: SslError): Boolean =
                error.primaryError == SslError.SSL_UNTRUSTED && listOf(
                    SslError.SSL_NOTYETVALID,
                    SslError.SSL_EXPIRED,
                    SslError.SSL_IDMISMATCH,
                    SslError.SSL_DATE_INVALID,
                    SslError.SSL_INVALID
                ).none { error.hasError(it) }

            // Returns null when the raw resource does not parse as a certificate. The stream is
            // closed in finally on both paths, and a failure to close is only printed.
            private fun getCertificateFromResource(
                @RawRes rawId: Int
            ): Certificate? = resources.openRawResource(rawId).let { rawResource ->
                try {
                    certFactory.generateCertificate(rawResource)
                } catch (e: CertificateException) {
                    null
                } finally {
                    try {
                        rawResource.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // Rebuilds a java.security certificate from the bytes the platform saves under the
            // "x509-certificate" key of the SslCertificate state bundle. Returns null when those
            // bytes are absent or do not parse, which makes onReceivedSslError fall through to
            // super.
            private fun toX509Certificate(sslCertificate: SslCertificate): Certificate? {
                val bundle = SslCertificate.saveState(sslCertificate)
                val bytes = bundle.getByteArray("x509-certificate");
                return bytes?.let {
                    try {
                        certFactory.generateCertificate(ByteArrayInputStream(bytes))
                    } catch (e: CertificateException) {
                        null
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * Called from shouldOverrideUrlLoading on a success URL. The click reaches the activity only
     * if it implements OnlinePaymentView; otherwise the click does nothing.
     */
    internal fun paymentDone(){
        waitingStartDate = null
        paymentResult = true
        binding.also {
            it.buttonBackToOrder.setVisible(true)
            it.buttonBackToOrder.singleClick {
                (activity as? OnlinePaymentView)?.onPaymentDone()
            }
        }
    }


    /**
     * Counterpart of paymentDone for a failure URL, reporting onPaymentFailed instead.
     */
    internal fun paymentFailure(){
        paymentResult = false
        waitingStartDate = null
        binding.also {
            it.buttonBackToOrder.setVisible(true)
            it.buttonBackToOrder.singleClick {
                (activity as? OnlinePaymentView)?.onPaymentFailed()
            }
        }
    }

    // reload the wait page after returning from the bank app
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the bank app request started by openExternalIntent is handled, and only when a wait
        // page was given. The result code is ignored, and loading the wait page restarts the
        // waiting timer.
        if (requestCode == SBP_PAY_REQUEST && waitPageUrl.length > 0) {
            waitingStartDate = Date()
            binding.paymentInfo.loadUrl(waitPageUrl)
        }
    }

    fun isWaiting(): Boolean {
        // Example: a wait started at 100000 ms and checked at 130000 ms gives 30000 < 60000, so
        // true. When waitingStartDate is null the start is taken as 0, the difference is the whole
        // epoch time, and the result is false.
        return Date().time - (waitingStartDate?.time ?: 0) < MAX_WAITING_PAYMENT_TIME
    }

    /**
     * Converts an NSPK intent url into a url with the bank app scheme,
     * if the scheme is available, otherwise returns [url].
     */
    internal fun parseNSPKUriToIntent(url: String): String {
        var nspkUrl = url
        var parts = "#+".toRegex().split(nspkUrl)
        if (parts.size >= 2) {
            val schemeMatch = "scheme=bank[0-9]+".toRegex().find(parts[1])?.groupValues
            // find on a pattern without groups yields a one-element list holding the whole match,
            // so index 0 is e.g. "scheme=bank123".
            if (schemeMatch != null && schemeMatch.isNotEmpty()) {
                val scheme = schemeMatch[0].substring("scheme=".length)
                nspkUrl = "^intent:[/\\\\]+".toRegex().replace(parts[0], "$scheme://")
                nspkUrl = "#[^#]+$".toRegex().replace(nspkUrl, "")
            }
        }

        return nspkUrl
    }

    private fun parseIntentUriToHttps(url: String): String {
        var nspkUrl = url
        // The regex needs at least one slash or backslash after intent:, so "intent:x" is returned
        // unchanged.
        if (url.startsWith("intent:")) {
            nspkUrl = "^intent:[/\\\\]+".toRegex().replace(url, "https://")
        }

        return nspkUrl
    }

    /**
     * Try to open local payment app and send payment url to open SBP payment screen.
     * @return true if payment started or false if not.
     */
    internal fun openExternalIntent(url: String): Boolean {
        val info = Intent(Intent.ACTION_VIEW)
        info.addCategory(Intent.CATEGORY_BROWSABLE)
        info.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        info.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        info.setDataAndNormalize(Uri.parse(url))
        // When no installed app can handle the URL, the bank list is searched by scheme prefix,
        // but only if Google Play services are available. A match with a package name opens its
        // store page; otherwise an alert says no app was found. Both paths return false.
        if (info.resolveActivity(requireActivity().packageManager) == null) {
            val isGooglePlayServicesAvailable =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS
            val bankApp = bankAppsList.firstOrNull {
                isGooglePlayServicesAvailable && url.startsWith(it.schema)
            }
            bankApp?.packageName?.let { packageName ->
                //if app not installed on device then open Play Market app installation page
                requireContext().openAppInPlayMarket(packageName)
                return false
            }
            AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.title_application_not_found)
                    .setMessage(getString(R.string.hint_sbp_payment_app_not_found))
                    .setPositiveButton(R.string.title_dialog_button_ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            return false
        }
        println("THIS IS START ACTIVITY FOR RESULT: " + url)
        // The result of this launch arrives in onActivityResult under SBP_PAY_REQUEST, which
        // reloads the wait page.
        startActivityForResult(info, SBP_PAY_REQUEST)
        return true
    }

    companion object {

        private const val NSPK_URL = "qr.nspk.ru/"
        private const val PAYMENT_URL = "paymentUrl"
        /**
         * These three paths are matched with contains, so they can appear anywhere in a URL,
         * including its query.
         */
        private const val WAIT_URL = "guest/payment/wait"
        private const val SUCCESS_URL = "guest/payment/success"
        private const val FAILURE_URL = "guest/payment/failure"
        private const val WAIT_PAGE_URL = "waitPageUrl"
        private const val ORDER_ID = "orderId"
        private const val RESTAURANT_KEY = "restaurantKey"

        private const val SBP_PAY_REQUEST = 1

        private const val TALNOTEC_PAYBACK_URL = "http://payback.example/"

        /**
         * One minute, i.e. 60000 ms; this is the window isWaiting compares against.
         */
        private var MAX_WAITING_PAYMENT_TIME = TimeUnit.MINUTES.toMillis(1)

        fun newInstance(paymentUrl: String, waitUrl: String, orderId: String, restaurantKey: String): OnlinePaymentFragment =
            OnlinePaymentFragment().apply {
                arguments?.putString(PAYMENT_URL, paymentUrl)
                arguments?.putString(WAIT_PAGE_URL, waitUrl)
                arguments?.putString(ORDER_ID, orderId)
                arguments?.putString(RESTAURANT_KEY, restaurantKey)
            }
    }
}

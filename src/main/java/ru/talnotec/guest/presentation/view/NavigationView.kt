/*
 * Screen contract for the main navigation host, which a presenter drives. It switches sections
 * such as news, client, settings, orders history and bonuses. It selects and shows order modes,
 * updates the badge and the header cards, and starts booking. It also shows push notifications and
 * app and product reviews, and sets up sharing. Several calls carry the data the screen needs, for
 * example the restaurant and QR code for the bonus card header.
 */
package ru.talnotec.guest.presentation.view

import android.net.Uri
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget
import ru.talnotec.guest.core.model.talnotec.entity.ShareParams
import ru.talnotec.guest.presentation.model.AppReview
import ru.talnotec.guest.presentation.model.BookingInfo
import ru.talnotec.guest.presentation.model.PushNotification
import ru.talnotec.guest.presentation.model.Review

interface NavigationView : View {

    fun showNews()

    fun hideExitToRestsButton(hide: Boolean)

    fun showClient()

    fun showCreateClient()

    fun selectOrderMode(orderMode: OrderMode)

    fun quit()

    /**
     * hasOrderItems tells the badge whether the current order contains items.
     */
    fun updateBadge(hasOrderItems: Boolean)

    fun showOrderMode(orderMode: OrderMode, isShown: Boolean)

    fun updateAppVersion()

    fun showRestaurantDetails()

    fun showSettings()

    fun showEditProfileHeader()

    fun showBonusCardHeader(restaurant: Restaurant, qrCode: String)

    /**
     * descriptionResId is an Android resource id for the message text; allowSkip and
     * cancellationCode are passed through unchanged.
     */
    fun showInfoAboutEmptyAccount(descriptionResId: Int,
                                  allowSkip: Boolean,
                                  cancellationCode: Int)

    fun requestFillInAccount()

    fun showOrdersHistory()

    fun showViewIntent(url: String)

    fun startBooking()

    fun showBookingInfo(bookingInfo: BookingInfo)

    fun showBonuses()

    fun showNotification(notification: PushNotification)

    /**
     * Passes the sale target and the list of delivery types offered for the order mode request.
     */
    fun requestOrderMode(saleTarget: SaleTarget, deliveryTypes: List<DeliveryType>)

    fun initShareButton(shareParams: ShareParams)

    fun showAppReview(appReview: AppReview)

    /**
     * attachedFiles are Uris that accompany the review.
     */
    fun showReview(review: Review, attachedFiles: List<Uri>)
}

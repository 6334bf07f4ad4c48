/*
 * Serves GuestApi calls from locally generated mock data and returns each result as an RxJava
 * Single. getRestaurants and getCommonData build their results inside Single.fromCallable. The
 * mock helpers therefore run only when a subscriber arrives, and each subscription gets newly
 * built objects. getCommonData fills a CommonData from several mock helpers: restKey drives the
 * client and restaurant parts, and time sets the full flag. It then wraps the data in a
 * CommonDataResponse marked successful. The class has no fields, so calls share no state.
 */
package ru.talnotec.guest.core.model.talnotec.api.stub

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import okhttp3.MultipartBody
import ru.talnotec.guest.core.mock.mockClient
import ru.talnotec.guest.core.mock.mockLogRules
import ru.talnotec.guest.core.mock.mockMenuReviews
import ru.talnotec.guest.core.mock.mockMenuTypes
import ru.talnotec.guest.core.mock.mockNews
import ru.talnotec.guest.core.mock.mockProducts
import ru.talnotec.guest.core.mock.mockRestaurant
import ru.talnotec.guest.core.mock.mockRestaurantsInfo
import ru.talnotec.guest.core.model.talnotec.api.AddDeliveryData
import ru.talnotec.guest.core.model.talnotec.api.AddDeliveryResponse
import ru.talnotec.guest.core.model.talnotec.api.AddForPaymentData
import ru.talnotec.guest.core.model.talnotec.api.AddForPaymentResponse
import ru.talnotec.guest.core.model.talnotec.api.AddItemsData
import ru.talnotec.guest.core.model.talnotec.api.AppReviewData
import ru.talnotec.guest.core.model.talnotec.api.BaseResponse
import ru.talnotec.guest.core.model.talnotec.api.BookingData
import ru.talnotec.guest.core.model.talnotec.api.CommonDataResponse
import ru.talnotec.guest.core.model.talnotec.api.ConnectOrderResponse
import ru.talnotec.guest.core.model.talnotec.api.GetNewsResponse
import ru.talnotec.guest.core.model.talnotec.api.GuestApi
import ru.talnotec.guest.core.model.talnotec.api.OrderResponse
import ru.talnotec.guest.core.model.talnotec.api.PaymentRequestData
import ru.talnotec.guest.core.model.talnotec.api.PaymentRequestResponse
import ru.talnotec.guest.core.model.talnotec.api.ProductReviewData
import ru.talnotec.guest.core.model.talnotec.api.RecoveryClientData
import ru.talnotec.guest.core.model.talnotec.api.RegDeviceResponse
import ru.talnotec.guest.core.model.talnotec.api.RegisterData
import ru.talnotec.guest.core.model.talnotec.api.ResponseResult
import ru.talnotec.guest.core.model.talnotec.api.RestaurantsResponse
import ru.talnotec.guest.core.model.talnotec.api.ReviewData
import ru.talnotec.guest.core.model.talnotec.api.SaveClientData
import ru.talnotec.guest.core.model.talnotec.api.ServiceRequestData
import ru.talnotec.guest.core.model.talnotec.api.model.ClientData
import ru.talnotec.guest.core.model.talnotec.api.model.ConnectOrderData
import ru.talnotec.guest.core.model.talnotec.entity.CommonData

class TalnotecGuestApiStub @Inject constructor() : GuestApi {

    override fun calculateOrder(addItemsData: AddDeliveryData): Single<AddDeliveryResponse> {
        TODO("not implemented")
    }

    override fun addForPayment(addForPaymentData: AddForPaymentData): Single<AddForPaymentResponse> {
        TODO("not implemented")
    }

    override fun book(bookingData: BookingData): Single<BaseResponse> {
        TODO("not implemented")
    }

    override fun getOrderInfo(restKey: Long, deviceId: String, orderId: String): Single<OrderResponse> {
        TODO("not implemented")
    }

    override fun recoveryClient(recoveryClientData: RecoveryClientData): Single<BaseResponse> {
        TODO("not implemented")
    }

    override fun sendAppReview(appReviewData: AppReviewData): Single<BaseResponse> {
        TODO("not implemented")
    }

    override fun sendProductReview(productReviewData: ProductReviewData): Single<BaseResponse> {
        TODO("not implemented")
    }

    override fun sendOrderReview(reviewData: ReviewData, files: List<MultipartBody.Part>): Single<BaseResponse> {
        TODO("not implemented")
    }

    override fun sendServiceRequest(serviceRequestData: ServiceRequestData): Single<BaseResponse> {
        TODO("not implemented")
    }

    override fun connectOrder(connectOrderData: ConnectOrderData): Single<ConnectOrderResponse> {
        TODO("not implemented")
    }

    override fun paymentRequest(data: PaymentRequestData): Single<PaymentRequestResponse> {
        TODO("not implemented")
    }

    override fun registerDevice(registerData: RegisterData): Single<RegDeviceResponse> {
        TODO("not implemented")
    }

    override fun addDelivery(addItemsData: AddDeliveryData): Single<AddDeliveryResponse> {
        TODO("not implemented")
    }

    /**
     * Each subscription runs the callable again and emits a RestaurantsResponse built from
     * mockRestaurantsInfo(100) and an empty list. Anything the helper throws reaches the
     * subscriber as onError rather than escaping this call.
     */
    override fun getRestaurants(client: ClientData): Single<RestaurantsResponse> {
        return Single.fromCallable { RestaurantsResponse(mockRestaurantsInfo(100), listOf()) }
    }

    override fun getNews(newsId: Long): Single<GetNewsResponse> {
        TODO("not implemented")
    }

    /**
     * restKey goes to both mockClient and mockRestaurant, so the client and restaurant match the
     * requested key. The other collections come from helpers called with fixed arguments (100, 10,
     * 5, 10) and do not vary per request. For example, time = 0 with restKey = 7 yields full =
     * true, with the client and restaurant built for key 7.
     */
    override fun getCommonData(
        restKey: Long, time: Long, language: String, deviceId: String
    ): Single<CommonDataResponse> {
        return Single.fromCallable {
            // A time of 0 marks a full update; any other value yields full = false.
            val commonData = CommonData(
                full = time == 0L,
                client = mockClient(restKey),
                logRules = mockLogRules(),
                menu = mockProducts(100),
                restaurant = mockRestaurant(restKey),
                menuReviews = mockMenuReviews(10),
                menuTypes = mockMenuTypes(5),
                news = mockNews(10)
            )
            // apply sets resultCode on the new response and returns that same object, so the
            // Single emits a response already marked ResponseResult.SUCCESS.
            CommonDataResponse(commonData).apply { resultCode = ResponseResult.SUCCESS }
        }
    }

    override fun saveClient(saveClientData: SaveClientData): Single<BaseResponse> {
        TODO("not implemented")
    }

    override fun addItems(addItemsData: AddItemsData): Single<BaseResponse> {
        TODO("not implemented")
    }
}

/*
 * Declares the Talnotec Guest HTTP endpoints as a Retrofit interface. Each method returns an
 * RxJava3 Single, so the request is sent only when the Single is subscribed, and it ends in one
 * response object or an error. GET calls pass plain query parameters. Most POST calls send one
 * body object, written by the converter the Retrofit instance was built with, and one call is
 * multipart. Paths that begin with a slash replace the base URL's path, while the two paths
 * without a slash are appended to it.
 */
package ru.talnotec.guest.core.model.talnotec.api

import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import ru.talnotec.guest.core.model.talnotec.api.model.ClientData
import ru.talnotec.guest.core.model.talnotec.api.model.ConnectOrderData

interface GuestApi {

    @POST("/guest/device/register")
    fun registerDevice(@Body registerData: RegisterData): Single<RegDeviceResponse>

    @GET("/guest/brand/get")
    fun getCommonData(@Query("restaurantKey") restKey: Long,
                      @Query("time") time: Long,
                      @Query("language") language: String,
                      @Query("deviceId") deviceId: String): Single<CommonDataResponse>


    @GET("/guest/order/info")
    fun getOrderInfo(@Query("restaurantKey") restKey: Long,
                     @Query("deviceId") deviceId: String,
                     @Query("orderId") orderId: String): Single<OrderResponse>

    @POST("/guest/order/addPositions")
    fun addItems(@Body addItemsData: AddItemsData): Single<BaseResponse>

    @POST("/guest/order/addForPayment")
    fun addForPayment(@Body addForPaymentData: AddForPaymentData): Single<AddForPaymentResponse>

    @POST("/guest/order/addDelivery")
    fun addDelivery(@Body addItemsData: AddDeliveryData): Single<AddDeliveryResponse>

    /**
     * Takes the same AddDeliveryData body and returns the same response type as addDelivery, but
     * posts to the calculate path.
     */
    @POST("/guest/order/calculate")
    fun calculateOrder(@Body addItemsData: AddDeliveryData): Single<AddDeliveryResponse>

    @POST("/guest/request/send")
    fun sendServiceRequest(@Body serviceRequestData: ServiceRequestData): Single<BaseResponse>

    @POST("/guest/order/connection")
    fun connectOrder(@Body connectOrderData: ConnectOrderData): Single<ConnectOrderResponse>

    @POST("/tmcrest/getRestaurantsList")
    fun getRestaurants(@Body client: ClientData): Single<RestaurantsResponse>

    /**
     * The reviewData part is written through the configured converter, while each file part must
     * already be built, for example by prepareFilePart. An empty list sends the review data alone.
     */
    @Multipart
    @POST("/guest/review/send")
    fun sendOrderReview(@Part("reviewData") reviewData: ReviewData,
                        @Part files: List<MultipartBody.Part>): Single<BaseResponse>

    @POST("/guest/review/menuItem")
    fun sendProductReview(@Body productReviewData: ProductReviewData): Single<BaseResponse>

    /**
     * This path has no leading slash, so it is appended to the base URL's full path instead of
     * replacing it.
     */
    @POST("sendReview")
    fun sendAppReview(@Body appReviewData: AppReviewData): Single<BaseResponse>

    @POST("/guest/order/paymentRequest")
    fun paymentRequest(@Body data: PaymentRequestData): Single<PaymentRequestResponse>

    @POST("booking")
    fun book(@Body bookingData: BookingData): Single<BaseResponse>

    @GET("/guest/brand/getNews")
    fun getNews(@Query("newsId") newsId: Long): Single<GetNewsResponse>

    @POST("/guest/client/recovery")
    fun recoveryClient(@Body recoveryClientData: RecoveryClientData): Single<BaseResponse>

    @POST("/guest/client/save")
    fun saveClient(@Body saveClientData: SaveClientData): Single<BaseResponse>
}

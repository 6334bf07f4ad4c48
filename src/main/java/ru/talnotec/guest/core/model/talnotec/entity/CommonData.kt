/*
 * Carries one bundle of guest-app data: menu, reviews, news, orders, tables, restaurant, languages
 * and delivery settings, plus flags that switch payment, booking, QR and bonus features. The JSON
 * key "orderSpecificities" is read into itemSpecifs.
 */
package ru.talnotec.guest.core.model.talnotec.entity

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Every list defaults to empty and most flags to false, while client, logRules and restaurant have
 * no default and must be passed, even as null. nonDeliveryMerchantAvailable copies
 * merchantAvailable when omitted, so merchantAvailable = true alone gives both true. shareParams
 * starts as a new ShareParams unless null is passed explicitly.
 */
class CommonData(
    val date: Long = 0,
    val serverDate: Long = 0,
    val full: Boolean = false,
    val apiVersion: Int = 0,
    val client: Client?,
    val logRules: LogRules?,
    val menu: List<Product> = emptyList(),
    val menuReviews: List<MenuReview> = emptyList(),
    val menuTypes: List<MenuType> = emptyList(),
    val tags: List<ProductTag> = emptyList(),
    val news: List<News> = emptyList(),
    val orders: List<Order> = emptyList(),
    val orderItems: List<OrderItem> = emptyList(),
    @JsonProperty("orderSpecificities")
    val itemSpecifs: List<ItemSpecificity> = emptyList(),
    val recommendations: List<Recommendation> = emptyList(),
    val requestTypes: List<RequestType> = emptyList(),
    val restaurant: Restaurant?,
    val specificities: List<Specificity> = emptyList(),
    val stopList: List<StopList> = emptyList(),
    val supportLangs: List<SupportLang> = emptyList(),
    val tables: List<Table> = emptyList(),
    val socialNetworks: List<SocialNetwork> = emptyList(),
    val calculatedOrders: List<CalculatedOrder> = emptyList(),
    val merchantAvailable: Boolean = false,
    val nonDeliveryMerchantAvailable: Boolean = merchantAvailable,
    val emailRecoveryAvailable: Boolean = false,
    val userDataRequired: Boolean = false,
    val isBookingSupported: Boolean = false,
    val shareParams: ShareParams? = ShareParams(),
    val hideQRButtonInEmptyOrder: Boolean = false,
    val tablesQRDisableCam: Boolean = false,
    val deliveryPayTypes: List<PaymentType> = emptyList(),
    val deliveryTypes: List<DeliveryType> = emptyList(),
    val deliveryMinSum: BigDecimal = BigDecimal.ZERO,
    val discountCalcEnabled: Boolean = false,
    val bonusesUsageEnabled: Boolean = false
)

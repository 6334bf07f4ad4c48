// Stand-in restaurant server for tests and the start: the restaurant's rules and the state it keeps
// per device (registration, client, orders, calculations) and what guests sent (requests, bookings,
// reviews). Not thread-safe by itself: StandInServer calls it under one lock.
package ru.talnotec.guest.stub.server

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import ru.talnotec.guest.core.model.talnotec.api.AddDeliveryData
import ru.talnotec.guest.core.model.talnotec.api.AppReviewData
import ru.talnotec.guest.core.model.talnotec.api.BookingData
import ru.talnotec.guest.core.model.talnotec.api.ProductReviewData
import ru.talnotec.guest.core.model.talnotec.api.RegisterData
import ru.talnotec.guest.core.model.talnotec.api.ResponseResult
import ru.talnotec.guest.core.model.talnotec.api.ReviewData
import ru.talnotec.guest.core.model.talnotec.api.ServiceRequestData
import ru.talnotec.guest.core.model.talnotec.entity.CalculatedOrder
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.MenuReview
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.core.model.talnotec.entity.RequestType
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import ru.talnotec.guest.core.model.talnotec.entity.Table

/** A refused request: answered with [code] and [message] as resultCode and resultInfo. */
class Refusal(val code: ResponseResult, message: String) : Exception(message)

internal fun refuse(code: ResponseResult, message: String): Nothing = throw Refusal(code, message)

internal fun ensure(condition: Boolean, code: ResponseResult, message: String) {
    if (!condition) refuse(code, message)
}

class Device(val deviceId: String) {
    var registration: RegisterData? = null
    var guestId = 0L
    var clientId = 0L
    val orderIds = linkedSetOf<String>()
    /** Latest calculation per order id, with the restaurant key it was asked for. */
    val calculations = linkedMapOf<String, Pair<Long, CalculatedOrder>>()
}

/** An order as the restaurant holds it. Items waiting for an online payment stay VIRTUAL. */
class ServedOrder(val order: Order, val restaurantKey: Long) {
    val items = linkedMapOf<String, OrderItem>()
    val specificities = mutableListOf<ItemSpecificity>()
    val deviceIds = linkedSetOf<String>()
    var delivery: AddDeliveryData? = null
    var discount: BigDecimal = BigDecimal.ZERO
    var bonusSpent: BigDecimal = BigDecimal.ZERO

    val total: BigDecimal
        get() = items.values.filter { it.status in COUNTED }.fold(BigDecimal.ZERO) { acc, it -> acc + it.total }

    /** What is left to pay: the counted items less the discount and the bonuses spent. */
    val due: BigDecimal get() = if (order.status == OrderStatus.PAYED) BigDecimal.ZERO else total - discount - bonusSpent

    companion object {
        private val COUNTED = OrderItemStatus.values().toSet() -
            setOf(OrderItemStatus.CANCELED, OrderItemStatus.HIDDEN, OrderItemStatus.TRAKTIR_NA)
    }
}

class ServiceRequest(val deviceId: String, val restaurantKey: Long, val orderId: String, val requestType: RequestType)

class OrderReviewRecord(val data: ReviewData, val fileNames: List<String>)

/** Items priced by the restaurant: goods and delivery tiers apart. */
private class Priced(val items: List<OrderItem>, val specificities: List<ItemSpecificity>,
                     val goods: BigDecimal, val delivery: BigDecimal)

class RestaurantState(val catalog: RestaurantCatalog) {
    val devices = linkedMapOf<String, Device>()
    val clients = linkedMapOf<Long, Client>().apply { catalog.clients.forEach { put(it.id, it.copy()) } }
    val orders = linkedMapOf<String, ServedOrder>()
    val stopLists = catalog.restaurants.associate { r -> r.key to r.stopList.map { it.copy() }.toMutableList() }
    val serviceRequests = mutableListOf<ServiceRequest>()
    val bookings = mutableListOf<BookingData>()
    val orderReviews = mutableListOf<OrderReviewRecord>()
    val productReviews = mutableListOf<ProductReviewData>()
    val appReviews = mutableListOf<AppReviewData>()
    private var nextOrderCode = catalog.firstOrderCode
    private var nextGuestId = 1L
    private var nextClientId = (clients.keys.maxOrNull() ?: 0L) + 1

    /** Restaurants the staff closed for guests: they stay listed but refuse every request. */
    val closed = mutableSetOf<Long>()

    fun restaurant(key: Long) = catalog.restaurant(key)?.also {
        ensure(key !in closed, ResponseResult.LOGICAL_ERROR, "Ресторан ${it.restaurant.name} сейчас не принимает гостей")
    } ?: refuse(ResponseResult.LOGICAL_ERROR, "Ресторан $key не найден")

    /** The device's state, made on first sight: the app asks for brand data and registers at once. */
    fun device(deviceId: String): Device {
        ensure(deviceId.isNotBlank(), ResponseResult.MISSED_PARAMETERS, "Не указан deviceId")
        return devices.getOrPut(deviceId) { Device(deviceId) }
    }

    fun client(device: Device): Client {
        if (device.clientId == 0L) {
            device.clientId = nextClientId++
            clients[device.clientId] = Client(id = device.clientId)
        }
        return clients.getValue(device.clientId)
    }

    fun register(data: RegisterData): Long {
        restaurant(data.restaurantKey)
        val device = device(data.deviceId)
        device.registration = data
        if (device.guestId == 0L) device.guestId = nextGuestId++
        client(device)
        return device.guestId
    }

    fun ordersOf(device: Device, key: Long) = device.orderIds.mapNotNull { orders[it] }.filter { it.restaurantKey == key }

    fun menuReviews(brand: BrandData) = productReviews
        .filter { review -> brand.menu.any { it.id == review.menuItemId } }
        .groupBy { it.menuItemId }
        .map { (id, reviews) ->
            val sum = reviews.fold(BigDecimal.ZERO) { acc, it -> acc + it.value }
            MenuReview(id, reviews.size, sum.divide(reviews.size.toBigDecimal(), 1, RoundingMode.HALF_UP), sum.toInt())
        }

    private fun newOrder(id: String, key: Long, device: Device): ServedOrder {
        val code = nextOrderCode++
        val order = Order(
            id = id, code = code.toString(), visualCode = "%06d".format(code), status = OrderStatus.UNPAYED,
            date = nowSeconds(), restaurantKey = key.toString()
        )
        return ServedOrder(order, key).also { orders[id] = it; attach(it, device) }
    }

    private fun attach(order: ServedOrder, device: Device) {
        order.deviceIds += device.deviceId
        device.orderIds += order.order.id
    }

    private fun openOrder(order: ServedOrder) {
        ensure(order.order.status != OrderStatus.PAYED && order.order.status != OrderStatus.REMOVED,
            ResponseResult.LOGICAL_ERROR, "Заказ ${order.order.codeToShow} уже закрыт")
    }

    /**
     * Prices the items by the menu and the specificities by their list, and checks the stop list:
     * total = count × (price + Σ specificity price × specificity count).
     */
    private fun price(r: RestaurantData, orderId: String, items: List<OrderItem>, specs: List<ItemSpecificity>): Priced {
        ensure(items.isNotEmpty(), ResponseResult.MISSED_PARAMETERS, "В заказе нет позиций")
        ensure(specs.all { s -> items.any { it.id == s.itemId } }, ResponseResult.WRONG_PARAMETERS, "Модификатор без позиции")
        val stopList = stopLists.getValue(r.key)
        var goods = BigDecimal.ZERO
        var delivery = BigDecimal.ZERO
        val priced = items.map { item ->
            ensure(item.id.isNotBlank(), ResponseResult.MISSED_PARAMETERS, "Позиция без id")
            val product = r.brand.product(item.productId)
                ?: refuse(ResponseResult.WRONG_PARAMETERS, "Блюдо ${item.productId} не найдено в меню")
            ensure(item.count.signum() > 0, ResponseResult.WRONG_PARAMETERS, "Неверное количество: ${product.name}")
            val ordered = items.filter { it.productId == product.id }.fold(BigDecimal.ZERO) { acc, it -> acc + it.count }
            stopList.firstOrNull { it.productId == product.id && it.isActive }?.let {
                ensure(ordered <= it.rest, ResponseResult.LOGICAL_ERROR, "Нет в наличии: ${product.name} (осталось ${it.rest.toPlainString()})")
            }
            val extras = specs.filter { it.itemId == item.id }.fold(BigDecimal.ZERO) { acc, s ->
                val spec = r.brand.specificity(s.specId)
                    ?: refuse(ResponseResult.WRONG_PARAMETERS, "Модификатор ${s.specId} не найден")
                acc + spec.price * s.count.toBigDecimal()
            }
            val total = item.count * (product.price + extras)
            if (product.isDeliveryItem) delivery += total else goods += total
            item.copy(orderId = orderId, price = product.price, total = total, isActive = true,
                date = item.date.takeIf { it > 0 } ?: nowSeconds())
        }
        val pricedSpecs = specs.map { s -> s.copy(price = r.brand.specificity(s.specId)!!.price, isActive = true) }
        return Priced(priced, pricedSpecs, goods, delivery)
    }

    private fun place(order: ServedOrder, priced: Priced, status: OrderItemStatus) {
        val ids = priced.items.map { it.id }.toSet()
        order.specificities.removeAll { it.itemId in ids }
        priced.items.forEach { order.items[it.id] = it.copy(status = status) }
        order.specificities += priced.specificities
        if (status == OrderItemStatus.POSTED) takeFromStopList(order.restaurantKey, priced.items)
    }

    private fun takeFromStopList(key: Long, items: List<OrderItem>) {
        stopLists.getValue(key).replaceAll { entry ->
            val taken = items.filter { it.productId == entry.productId }.fold(BigDecimal.ZERO) { acc, it -> acc + it.count }
            entry.copy(rest = (entry.rest - taken).max(BigDecimal.ZERO))
        }
    }

    fun addPositions(key: Long, deviceId: String, orderId: String, items: List<OrderItem>, specs: List<ItemSpecificity>): ServedOrder {
        val r = restaurant(key)
        val device = device(deviceId)
        ensure(orderId.isNotBlank(), ResponseResult.MISSED_PARAMETERS, "Не указан заказ")
        val known = orders[orderId]
        known?.let { openOrder(it) }
        val priced = price(r, orderId, items, specs)
        val order = known ?: newOrder(orderId, key, device)
        attach(order, device)
        place(order, priced, OrderItemStatus.POSTED)
        return order
    }

    /** Items for a table that wait for the payment: they become POSTED when it succeeds. */
    fun addForPayment(key: Long, deviceId: String, tableId: Long, orderId: String, items: List<OrderItem>,
                      specs: List<ItemSpecificity>): ServedOrder {
        val r = restaurant(key)
        val device = device(deviceId)
        ensure(r.flags.nonDeliveryMerchantAvailable, ResponseResult.LOGICAL_ERROR, "Оплата онлайн недоступна")
        val table = r.tables.firstOrNull { it.id == tableId && it.isActive }
            ?: refuse(ResponseResult.WRONG_PARAMETERS, "Стол $tableId не найден")
        orders[orderId]?.let { openOrder(it) }
        val priced = price(r, orderId, items, specs)
        val order = orders[orderId] ?: newOrder(orderId, key, device)
        order.order.uniqueTableId = table.id
        attach(order, device)
        place(order, priced, OrderItemStatus.VIRTUAL)
        return order
    }

    /** The bank's answer: a success pays the order and posts its waiting items, a failure drops them. */
    fun paymentResult(orderId: String, success: Boolean): ServedOrder {
        val order = orders[orderId] ?: refuse(ResponseResult.WRONG_PARAMETERS, "Заказ $orderId не найден")
        val waiting = order.items.values.filter { it.status == OrderItemStatus.VIRTUAL }
        if (success) {
            waiting.forEach { order.items[it.id] = it.copy(status = OrderItemStatus.POSTED) }
            takeFromStopList(order.restaurantKey, waiting)
            order.order.status = OrderStatus.PAYED
            order.order.isPrepaid = true
        } else {
            waiting.forEach { item -> order.items.remove(item.id); order.specificities.removeAll { it.itemId == item.id } }
        }
        return order
    }

    fun paymentRequest(key: Long, deviceId: String, orderId: String): ServedOrder {
        restaurant(key)
        val order = orders[orderId]?.takeIf { it.restaurantKey == key && deviceId in it.deviceIds }
            ?: refuse(ResponseResult.LOGICAL_ERROR, "Заказ не найден")
        openOrder(order)
        ensure(order.due.signum() > 0, ResponseResult.LOGICAL_ERROR, "Нечего оплачивать")
        return order
    }

    /**
     * A table's unique code (the raw QR text, one of its query values or its last path segment) or
     * an order's code gives the order to join: a table's open order, made when there is none.
     */
    fun connect(key: Long, deviceId: String, rawData: String, orderCode: String): ServedOrder {
        val r = restaurant(key)
        val device = device(deviceId)
        val order = if (orderCode.isNotBlank()) {
            orders.values.firstOrNull {
                it.restaurantKey == key && it.order.deliveryStatus == DeliveryStatus.IN_RESTAURANT &&
                    orderCode in listOf(it.order.code, it.order.visualCode, it.order.id)
            } ?: refuse(ResponseResult.LOGICAL_ERROR, "Заказ $orderCode не найден")
        } else {
            val table = tableOf(r.tables, rawData) ?: refuse(ResponseResult.WRONG_PARAMETERS, "Код не распознан")
            orders.values.firstOrNull {
                it.restaurantKey == key && it.order.uniqueTableId == table.id && it.order.status == OrderStatus.UNPAYED
            } ?: newOrder(UUID.randomUUID().toString(), key, device).also { it.order.uniqueTableId = table.id }
        }
        openOrder(order)
        attach(order, device)
        return order
    }

    private fun tableOf(tables: List<Table>, rawData: String): Table? {
        val url = rawData.trim().toHttpUrlOrNull()
        val candidates = listOfNotNull(rawData.trim(), url?.pathSegments?.lastOrNull { it.isNotEmpty() }) +
            (url?.let { u -> u.queryParameterNames.mapNotNull { u.queryParameter(it) } } ?: emptyList())
        return tables.firstOrNull { it.isActive && it.uniqueCode.isNotEmpty() && it.uniqueCode in candidates }
    }

    /**
     * sum = goods − discount + delivery; the discount is the client's percentage when the brand
     * computes discounts; maxBonusSum = min(client's bonuses, bonusMaxPercent of the discounted goods).
     */
    fun calculate(data: AddDeliveryData): CalculatedOrder {
        val r = restaurant(data.restaurantKey)
        val client = client(device(data.deviceId))
        val priced = price(r, data.orderData.id, data.orderData.items, data.orderData.specificities)
        val percent = Regex("\\d+([.,]\\d+)?").find(client.discount)?.value?.replace(',', '.')?.toBigDecimal()
        val discount = if (r.flags.discountCalcEnabled && percent != null)
            (priced.goods * percent).divide(BigDecimal(100), 2, RoundingMode.HALF_UP) else BigDecimal.ZERO
        val maxBonus = if (r.flags.bonusesUsageEnabled)
            client.bonusSum.min(((priced.goods - discount) * r.brand.bonusMaxPercent).divide(BigDecimal(100), 0, RoundingMode.DOWN))
        else BigDecimal.ZERO
        return CalculatedOrder(data.orderData.id, data.draftVersion, priced.goods - discount + priced.delivery, discount,
            maxBonus.max(BigDecimal.ZERO))
    }

    fun storeCalculation(data: AddDeliveryData): CalculatedOrder = calculate(data).also {
        device(data.deviceId).calculations[it.orderId] = data.restaurantKey to it
    }

    /** Places a delivery or pickup order; null when it is already placed. */
    fun addDelivery(data: AddDeliveryData): ServedOrder? {
        val r = restaurant(data.restaurantKey)
        val device = device(data.deviceId)
        val client = client(device)
        val id = data.orderData.id
        ensure(id.isNotBlank(), ResponseResult.MISSED_PARAMETERS, "Не указан заказ")
        orders[id]?.let { attach(it, device); return null }
        val delivery = data.deliveryData
        val type = if (delivery.selfDelivery) DeliveryType.PICKUP else DeliveryType.COURIER
        ensure(type in r.flags.deliveryTypes, ResponseResult.LOGICAL_ERROR,
            if (delivery.selfDelivery) "Самовывоз недоступен" else "Доставка недоступна")
        ensure(delivery.personData.phone.isNotBlank(), ResponseResult.MISSED_PARAMETERS, "Не указан телефон")
        ensure(delivery.selfDelivery || delivery.personData.address.isNotBlank(), ResponseResult.MISSED_PARAMETERS, "Не указан адрес")
        ensure(!data.merchantPayment || r.flags.merchantAvailable, ResponseResult.LOGICAL_ERROR, "Оплата онлайн недоступна")
        val calculation = calculate(data)
        val priced = price(r, id, data.orderData.items, data.orderData.specificities)
        ensure(priced.goods >= r.flags.deliveryMinSum, ResponseResult.LOGICAL_ERROR,
            "Минимальная сумма заказа ${r.flags.deliveryMinSum.toPlainString()}")
        ensure(data.bonusSum.signum() >= 0 && data.bonusSum <= calculation.maxBonusSum, ResponseResult.LOGICAL_ERROR,
            "Можно списать не больше ${calculation.maxBonusSum.toPlainString()} бонусов")
        val order = newOrder(id, r.key, device)
        order.order.deliveryStatus = DeliveryStatus.POSTED
        order.delivery = data
        order.discount = calculation.discount
        order.bonusSpent = data.bonusSum
        place(order, priced, OrderItemStatus.POSTED)
        client.bonusSum -= data.bonusSum
        val address = delivery.personData.address
        if (!delivery.selfDelivery && address !in client.addresses.orEmpty()) client.addresses = client.addresses.orEmpty() + address
        device.calculations.remove(id)
        return order
    }

    fun serviceRequest(data: ServiceRequestData): ServiceRequest {
        val r = restaurant(data.restaurantKey)
        device(data.deviceId)
        val type = r.brand.requestTypes.firstOrNull { it.id == data.requestId && !it.isGroup && it.isActive }
            ?: refuse(ResponseResult.WRONG_PARAMETERS, "Запрос ${data.requestId} не найден")
        ensure(data.orderId.isNotBlank(), ResponseResult.MISSED_PARAMETERS, "Не указан заказ")
        return ServiceRequest(data.deviceId, r.key, data.orderId, type).also { serviceRequests += it }
    }

    fun orderReview(data: ReviewData, fileNames: List<String>) {
        restaurant(data.restaurantKey)
        device(data.deviceId)
        val values = listOf(data.review.criteria.service, data.review.criteria.kitchen)
        ensure(values.all { it in BigDecimal.ZERO..BigDecimal(5) }, ResponseResult.WRONG_PARAMETERS, "Оценка вне 0..5")
        ensure(data.orderId.isEmpty() || data.orderId in orders, ResponseResult.LOGICAL_ERROR, "Заказ не найден")
        orderReviews += OrderReviewRecord(data, fileNames)
    }

    fun productReview(data: ProductReviewData) {
        val r = restaurant(data.restaurantKey)
        device(data.deviceId)
        r.brand.product(data.menuItemId) ?: refuse(ResponseResult.WRONG_PARAMETERS, "Блюдо ${data.menuItemId} не найдено")
        ensure(data.value in BigDecimal.ONE..BigDecimal(5), ResponseResult.WRONG_PARAMETERS, "Оценка вне 1..5")
        productReviews += data
    }

    fun appReview(data: AppReviewData) {
        device(data.deviceId)
        ensure(data.rating in BigDecimal.ONE..BigDecimal(5), ResponseResult.WRONG_PARAMETERS, "Оценка вне 1..5")
        appReviews += data
    }

    /** A booking needs the restaurant to take them, a guest count, a phone and a time not past (1 h grace). */
    fun book(data: BookingData) {
        val r = restaurant(data.restaurantKey)
        device(data.deviceId)
        ensure(r.flags.isBookingSupported, ResponseResult.LOGICAL_ERROR, "Ресторан не принимает бронирования")
        ensure(data.phone.isNotBlank(), ResponseResult.MISSED_PARAMETERS, "Не указан телефон")
        ensure(data.guestsCount > 0, ResponseResult.WRONG_PARAMETERS, "Не указано число гостей")
        ensure(data.dateUnixSeconds > nowSeconds() - 3600, ResponseResult.LOGICAL_ERROR, "Время бронирования уже прошло")
        bookings += data
    }

    fun recover(key: Long, deviceId: String, email: String) {
        val r = restaurant(key)
        val device = device(deviceId)
        ensure(r.flags.emailRecoveryAvailable, ResponseResult.LOGICAL_ERROR, "Восстановление по e-mail недоступно")
        ensure(email.isNotBlank(), ResponseResult.MISSED_PARAMETERS, "Не указан e-mail")
        val client = clients.values.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }
            ?: refuse(ResponseResult.LOGICAL_ERROR, "Клиент с e-mail $email не найден")
        device.clientId = client.id
    }

    fun saveClient(key: Long, deviceId: String, name: String, email: String, phone: String, birthday: Long?) {
        restaurant(key)
        ensure(phone.isNotBlank(), ResponseResult.MISSED_PARAMETERS, "Не указан телефон")
        ensure(email.isBlank() || Regex("[^@\\s]+@[^@\\s]+").matches(email), ResponseResult.WRONG_PARAMETERS, "Неверный e-mail")
        client(device(deviceId)).apply {
            this.name = name
            this.email = email
            this.phone = phone
            this.birthday = birthday
        }
    }

    /** Staff side: the kitchen or the courier moves an order on. */
    fun changeOrder(orderId: String, status: OrderStatus?, deliveryStatus: DeliveryStatus?, itemStatus: OrderItemStatus?): ServedOrder {
        val order = orders[orderId] ?: throw IllegalArgumentException("No order $orderId")
        status?.let { order.order.status = it }
        deliveryStatus?.let { order.order.deliveryStatus = it }
        itemStatus?.let { s -> order.items.replaceAll { _, item -> item.copy(status = s) } }
        return order
    }

    companion object {
        fun nowSeconds() = System.currentTimeMillis() / 1000
    }
}

// Stand-in restaurant server for tests and the start: answers every GuestApi endpoint and the
// device websocket on 127.0.0.1 at a free port, through okhttp's MockWebServer; the rules and the
// state are RestaurantState's, the data is restaurant.json's.
package ru.talnotec.guest.stub.server

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.Closeable
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import ru.talnotec.guest.core.model.talnotec.api.AddDeliveryData
import ru.talnotec.guest.core.model.talnotec.api.AddDeliveryResponse
import ru.talnotec.guest.core.model.talnotec.api.AddForPaymentData
import ru.talnotec.guest.core.model.talnotec.api.AddForPaymentResponse
import ru.talnotec.guest.core.model.talnotec.api.AddItemsData
import ru.talnotec.guest.core.model.talnotec.api.AppReviewData
import ru.talnotec.guest.core.model.talnotec.api.BaseResponse
import ru.talnotec.guest.core.model.talnotec.api.BookingData
import ru.talnotec.guest.core.model.talnotec.api.ConnectOrderResponse
import ru.talnotec.guest.core.model.talnotec.api.GetNewsResponse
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
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo

/**
 * Start with [start], point the app at [baseUrl] (the SERVER_URL setting), [close] at the end.
 * Tests read what the server holds through [read] (under the server's lock) or the helpers below.
 */
class StandInServer private constructor(catalog: RestaurantCatalog) : Closeable {

    private val server = MockWebServer()
    private val lock = Any()
    private val state = RestaurantState(catalog)
    private val sockets = mutableMapOf<String, MutableSet<WebSocket>>()
    private val pushes = mutableMapOf<String, Int>()
    private val calls = mutableListOf<String>()

    val socketHost = HOST
    val socketPort get() = server.port
    val baseUrl get() = "http://$HOST:${server.port}/"

    /** Runs [block] on the server's state under its lock. */
    fun <T> read(block: (RestaurantState) -> T): T = locked(block)

    private fun <T> locked(block: (RestaurantState) -> T): T = synchronized(lock) { block(state) }

    /** "METHOD /path" of every HTTP request answered, in order. */
    fun calls(): List<String> = synchronized(lock) { calls.toList() }

    fun orders(deviceId: String? = null) = read { s -> s.orders.values.filter { deviceId == null || deviceId in it.deviceIds }.map { it.order } }

    fun orderItems(orderId: String): List<OrderItem> = read { it.orders[orderId]?.items?.values?.toList().orEmpty() }

    fun client(deviceId: String) = read { s -> s.devices[deviceId]?.let { s.clients[it.clientId] } }

    fun serviceRequests() = read { it.serviceRequests.toList() }

    fun bookings() = read { it.bookings.toList() }

    fun orderReviews() = read { it.orderReviews.toList() }

    fun productReviews() = read { it.productReviews.toList() }

    fun appReviews() = read { it.appReviews.toList() }

    /** How many `{"type":1}` messages went to the device's open sockets. */
    fun pushCount(deviceId: String) = synchronized(lock) { pushes[deviceId] ?: 0 }

    fun isSocketOpen(deviceId: String) = synchronized(lock) { !sockets[deviceId].isNullOrEmpty() }

    /** The staff's side: moves an order on (any of the statuses) and tells its devices. */
    fun changeOrder(orderId: String, status: OrderStatus? = null, deliveryStatus: DeliveryStatus? = null,
                    itemStatus: OrderItemStatus? = null) {
        push(locked { it.changeOrder(orderId, status, deliveryStatus, itemStatus).deviceIds.toSet() })
    }

    /** The staff's side: the restaurant stops taking guests. */
    fun closeRestaurant(key: Long) = locked { it.closed.add(key) }

    /** The paths whose answers come [LATE_MILLIS] late, as on a slow network: after the socket's news of their change. */
    val lateAnswers: MutableSet<String> = ConcurrentHashMap.newKeySet()

    override fun close() {
        synchronized(lock) { sockets.values.flatten() }.forEach { it.close(1001, "server stopped") }
        server.shutdown()
    }

    private fun push(deviceIds: Set<String>) {
        val message = mapper.writeValueAsString(mapOf("type" to 1))
        val targets = synchronized(lock) {
            deviceIds.flatMap { id -> sockets[id].orEmpty().onEach { pushes[id] = (pushes[id] ?: 0) + 1 } }
        }
        targets.forEach { it.send(message) }
    }

    private inner class DeviceSocket(private val deviceId: String) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(lock) { sockets.getOrPut(deviceId) { mutableSetOf() } += webSocket }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            forget(webSocket)
            webSocket.close(code, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = forget(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = forget(webSocket)

        private fun forget(webSocket: WebSocket) {
            synchronized(lock) { sockets[deviceId]?.remove(webSocket) }
        }
    }

    /** An answer and the devices to tell about the change it made. */
    private class Answer(val response: MockResponse, val changed: Set<String> = emptySet())

    private inner class Router : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
            val path = url.encodedPath
            if (path.startsWith("/device") && request.getHeader("Upgrade").equals("websocket", ignoreCase = true)) {
                return MockResponse().withWebSocketUpgrade(DeviceSocket(url.pathSegments.first().removePrefix("device")))
            }
            synchronized(lock) { calls += "${request.method} $path" }
            val answer = try {
                route(request, url, path)
            } catch (e: Refusal) {
                Answer(json(failure(e.code, e.message.orEmpty(), path)))
            } catch (e: JsonProcessingException) {
                Answer(json(failure(ResponseResult.WRONG_PARAMETERS, "Не удалось прочитать запрос: ${e.originalMessage}", path)))
            }
            push(answer.changed)
            return answer.response.apply { if (path in lateAnswers) setHeadersDelay(LATE_MILLIS, TimeUnit.MILLISECONDS) }
        }
    }

    private fun route(request: RecordedRequest, url: HttpUrl, path: String): Answer = when ("${request.method} $path") {
        "POST /tmcrest/getRestaurantsList" -> Answer(json(restaurants(body(request))))
        "POST /guest/device/register" -> body<RegisterData>(request).let { data ->
            Answer(json(ok(RegDeviceResponse(locked { it.register(data) }))), setOf(data.deviceId))
        }
        "GET /guest/brand/get" -> Answer(json(locked { brand(it, url.long("restaurantKey"), url.long("time"), url.text("deviceId")) }))
        "GET /guest/order/info" -> Answer(json(locked { s ->
            s.restaurant(url.long("restaurantKey"))
            val order = s.orders[url.text("orderId")]?.takeIf { url.text("deviceId") in it.deviceIds }
                ?: refuse(ResponseResult.LOGICAL_ERROR, "Заказ не найден")
            mapper.createObjectNode().apply {
                set<JsonNode>("order", mapper.valueToTree(order.order))
                set<JsonNode>("orderItems", items(order.items.values))
                set<JsonNode>("orderSpecificities", specificities(order.specificities))
            }
        }))
        "POST /guest/order/addPositions" -> body<AddItemsData>(request).let { d ->
            val devices = locked { it.addPositions(d.restaurantKey, d.deviceId, d.orderId, d.items, d.specificities).deviceIds.toSet() }
            Answer(json(ok(BaseResponse())), devices)
        }
        "POST /guest/order/addForPayment" -> body<AddForPaymentData>(request).let { d ->
            val devices = locked { s ->
                s.addForPayment(d.restaurantKey, d.deviceId, d.tableId, d.orderData.id, d.orderData.items, d.orderData.specificities)
                    .deviceIds.toSet()
            }
            Answer(json(ok(AddForPaymentResponse(formUrl(d.orderData.id), waitUrl(d.orderData.id)))), devices)
        }
        "POST /guest/order/paymentRequest" -> body<PaymentRequestData>(request).let { d ->
            locked { it.paymentRequest(d.restaurantKey, d.deviceId, d.orderId) }
            Answer(json(ok(PaymentRequestResponse(formUrl(d.orderId), waitUrl(d.orderId)))))
        }
        "POST /guest/order/calculate" -> body<AddDeliveryData>(request).let { d ->
            locked { it.storeCalculation(d) }
            // answered after a moment, as over a network: the checkout shows the order's new draft version by then
            Answer(json(ok(AddDeliveryResponse(null, null))).setBodyDelay(1500, TimeUnit.MILLISECONDS), setOf(d.deviceId))
        }
        "POST /guest/order/addDelivery" -> body<AddDeliveryData>(request).let { d ->
            val placed = locked { it.addDelivery(d) }
            val pay = placed != null && d.merchantPayment
            Answer(json(ok(AddDeliveryResponse(if (pay) formUrl(d.orderData.id) else null,
                if (pay) waitUrl(d.orderData.id) else null, placed == null))), setOf(d.deviceId))
        }
        "POST /guest/order/connection" -> body<ConnectOrderData>(request).let { d ->
            val (id, devices) = locked { s -> s.connect(d.restaurantKey, d.deviceId, d.rawData, d.orderId).let { it.order.id to it.deviceIds.toSet() } }
            Answer(json(ok(ConnectOrderResponse(id))), devices)
        }
        "POST /guest/request/send" -> body<ServiceRequestData>(request).let { d ->
            locked { it.serviceRequest(d) }
            Answer(json(ok(BaseResponse())))
        }
        "POST /guest/review/send" -> {
            val (data, files) = orderReview(request)
            locked { it.orderReview(data, files) }
            Answer(json(ok(BaseResponse())))
        }
        "POST /guest/review/menuItem" -> body<ProductReviewData>(request).let { d ->
            locked { it.productReview(d) }
            Answer(json(ok(BaseResponse())), locked { it.devices.keys.toSet() })
        }
        "GET /guest/brand/getNews" -> Answer(json(ok(GetNewsResponse(locked { s ->
            val id = url.long("newsId")
            s.catalog.restaurants.flatMap { it.news }.firstOrNull { it.id == id }
                ?: refuse(ResponseResult.LOGICAL_ERROR, "Новость $id не найдена")
        }))))
        "POST /guest/client/recovery" -> body<RecoveryClientData>(request).let { d ->
            locked { it.recover(d.restaurantKey, d.deviceId, d.email) }
            Answer(json(ok(BaseResponse())), setOf(d.deviceId))
        }
        "POST /guest/client/save" -> body<SaveClientData>(request).let { d ->
            val devices = locked { s ->
                d.clientInfo.run { s.saveClient(d.restaurantKey, d.deviceId, name, email, phone, birthday) }
                val clientId = s.devices.getValue(d.deviceId).clientId
                s.devices.values.filter { it.clientId == clientId }.map { it.deviceId }.toSet()
            }
            Answer(json(ok(BaseResponse())), devices)
        }
        "GET /guest/payment/form" -> Answer(page(url.text("orderId")))
        "GET /guest/payment/wait" -> Answer(page(url.text("orderId")))
        "GET /guest/payment/success", "GET /guest/payment/failure" -> {
            val success = path.endsWith("success")
            val devices = locked { s ->
                val paid = s.orders[url.text("orderId")]?.takeIf { success && it.order.status == OrderStatus.PAYED }
                (paid ?: s.paymentResult(url.text("orderId"), success)).deviceIds.toSet()
            }
            Answer(page(url.text("orderId"), cancelled = !success), devices)
        }
        else -> when {
            // relative to the base URL's path in GuestApi
            request.method == "POST" && path.endsWith("/sendReview") -> body<AppReviewData>(request).let { d ->
                locked { it.appReview(d) }
                Answer(json(ok(BaseResponse())))
            }
            request.method == "POST" && path.endsWith("/booking") -> body<BookingData>(request).let { d ->
                locked { it.book(d) }
                Answer(json(ok(BaseResponse())), setOf(d.deviceId))
            }
            else -> Answer(json(failure(ResponseResult.HANDLING_ERROR, "Нет метода ${request.method} $path", path)).setResponseCode(404))
        }
    }

    private fun restaurants(client: ClientData): RestaurantsResponse = locked { s ->
        val device = s.devices[client.deviceId]
        val known = device?.takeIf { it.clientId != 0L }?.let { s.clients[it.clientId] }
        val infos = s.catalog.restaurants.map { r ->
            RestaurantInfo(
                id = r.id, restaurantKey = r.key, name = r.restaurant.name, latitude = r.restaurant.latitude.toString(),
                longitude = r.restaurant.longitude.toString(), imageUrl = r.restaurant.imageUrl, address = r.restaurant.address,
                phone = r.restaurant.phone, host = baseUrl, socketHost = socketHost, socketPort = socketPort, brandId = r.brand.info.id,
                newsIds = r.news.filter { it.isActive }.map { it.id.toInt() }, bonuses = known?.bonusSum?.toInt() ?: 0,
                clientId = known?.id?.toInt() ?: 0
            )
        }
        val brands = s.catalog.brands.map { b -> b.info.copy(restCount = infos.count { it.brandId == b.info.id }) }
        ok(RestaurantsResponse(infos, brands))
    }

    private fun brand(s: RestaurantState, key: Long, time: Long, deviceId: String): ObjectNode {
        val r = s.restaurant(key)
        val device = s.device(deviceId)
        val f = r.flags
        val orders = s.ordersOf(device, key)
        val reviews = s.menuReviews(r.brand)
        val data = CommonData(
            date = s.catalog.date, serverDate = RestaurantState.nowSeconds(), full = time == 0L, apiVersion = f.apiVersion,
            client = s.client(device), logRules = f.logRules,
            menu = r.brand.menu.map { p -> reviews.find { it.id == p.id }?.let { p.copy(rating = it.rating) } ?: p },
            menuReviews = reviews, menuTypes = r.brand.menuTypes, tags = r.brand.tags, news = r.news,
            orders = orders.map { it.order }, recommendations = r.brand.recommendations, requestTypes = r.brand.requestTypes,
            restaurant = r.restaurant, specificities = r.brand.specificities, stopList = s.stopLists.getValue(key),
            supportLangs = r.brand.supportLangs, tables = r.tables, socialNetworks = r.socialNetworks,
            calculatedOrders = device.calculations.values.filter { it.first == key }.map { it.second },
            merchantAvailable = f.merchantAvailable, nonDeliveryMerchantAvailable = f.nonDeliveryMerchantAvailable,
            emailRecoveryAvailable = f.emailRecoveryAvailable, userDataRequired = f.userDataRequired,
            isBookingSupported = f.isBookingSupported, shareParams = f.shareParams,
            hideQRButtonInEmptyOrder = f.hideQRButtonInEmptyOrder, tablesQRDisableCam = f.tablesQRDisableCam,
            deliveryPayTypes = f.deliveryPayTypes, deliveryTypes = f.deliveryTypes, deliveryMinSum = f.deliveryMinSum,
            discountCalcEnabled = f.discountCalcEnabled, bonusesUsageEnabled = f.bonusesUsageEnabled
        )
        val tree = mapper.valueToTree<ObjectNode>(data)
        tree.set<JsonNode>("orderItems", items(orders.flatMap { it.items.values }))
        tree.set<JsonNode>("orderSpecificities", specificities(orders.flatMap { it.specificities }))
        return ok(BaseResponse()).let { mapper.valueToTree<ObjectNode>(it) }.apply { set<JsonNode>("brand", tree) }
    }

    // The entities write these fields for the app's own requests only (WRITE_ONLY); the server sends them too.
    private fun items(items: Collection<OrderItem>) = mapper.createArrayNode().addAll(items.map { item ->
        mapper.valueToTree<ObjectNode>(item).also { node ->
            mapOf("orderId" to item.orderId, "course" to item.course, "date" to item.date, "guestCode" to item.guestCode,
                "status" to item.status, "isActive" to item.isActive)
                .forEach { (name, value) -> node.set<JsonNode>(name, mapper.valueToTree(value)) }
        }
    })

    private fun specificities(specs: Collection<ItemSpecificity>) = mapper.createArrayNode().addAll(specs.map { spec ->
        mapper.valueToTree<ObjectNode>(spec).set<ObjectNode>("isActive", mapper.valueToTree(spec.isActive))
    })

    private fun orderReview(request: RecordedRequest): Pair<ReviewData, List<String>> {
        val boundary = request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: refuse(ResponseResult.WRONG_PARAMETERS, "Ожидается multipart")
        var data: ReviewData? = null
        val files = mutableListOf<String>()
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("(?:^|;)\\s*name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                when {
                    name == "reviewData" -> data = mapper.readValue(part.body.readUtf8(), ReviewData::class.java)
                    fileName != null -> files += fileName.also { part.body.readByteString() }
                }
            }
        }
        return (data ?: refuse(ResponseResult.MISSED_PARAMETERS, "Нет reviewData")) to files
    }

    private fun formUrl(orderId: String) = "${baseUrl}guest/payment/form?orderId=$orderId"

    private fun waitUrl(orderId: String) = "${baseUrl}guest/payment/wait?orderId=$orderId"

    /** The bank's page for an order: what is due and the links to the success and failure addresses. */
    private fun page(orderId: String, cancelled: Boolean = false): MockResponse = locked { s ->
        val order = s.orders[orderId] ?: refuse(ResponseResult.WRONG_PARAMETERS, "Заказ $orderId не найден")
        val currency = s.restaurant(order.restaurantKey).restaurant.currency
        val body = if (order.order.status == OrderStatus.PAYED) "<h1>Заказ №${order.order.codeToShow} оплачен</h1>"
        else if (cancelled) "<h1>Оплата заказа №${order.order.codeToShow} отменена</h1>"
        else "<h1>Оплата заказа №${order.order.codeToShow}</h1><p>К оплате: ${order.due.toPlainString()} $currency</p>" +
            "<a id=\"pay\" href=\"${baseUrl}guest/payment/success?orderId=$orderId\">Оплатить</a> " +
            "<a id=\"cancel\" href=\"${baseUrl}guest/payment/failure?orderId=$orderId\">Отменить</a>"
        MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>$body</body></html>")
    }

    private inline fun <reified T> body(request: RecordedRequest): T = mapper.readValue(request.body.readUtf8(), T::class.java)

    private fun HttpUrl.text(name: String) = queryParameter(name)?.takeIf { it.isNotBlank() }
        ?: refuse(ResponseResult.MISSED_PARAMETERS, "Не указан $name")

    private fun HttpUrl.long(name: String) = text(name).toLongOrNull()
        ?: refuse(ResponseResult.WRONG_PARAMETERS, "Неверный $name")

    private fun <T : BaseResponse> ok(response: T) = response.apply { resultCode = ResponseResult.SUCCESS }

    /** A failure the app can read: with the fields its response class can't do without. */
    private fun failure(code: ResponseResult, info: String, path: String): ObjectNode =
        mapper.valueToTree<ObjectNode>(BaseResponse().apply { resultCode = code; resultInfo = info }).apply {
            when (path) {
                "/tmcrest/getRestaurantsList" -> { putArray("restaurants"); putArray("brands") }
                "/guest/brand/get" -> putObject("brand")
                "/guest/brand/getNews" -> putObject("news").put("id", 0)
                "/guest/order/connection" -> put("orderId", "")
                "/guest/order/paymentRequest" -> put("formUrl", "")
            }
        }

    private fun json(body: Any) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(mapper.writeValueAsString(body))

    companion object {
        const val HOST = "127.0.0.1"
        const val LATE_MILLIS = 500L

        @JvmStatic
        @JvmOverloads
        fun start(resource: String = RestaurantCatalog.DEFAULT_RESOURCE): StandInServer =
            StandInServer(RestaurantCatalog.load(resource)).apply {
                server.dispatcher = Router()
                server.start(InetAddress.getByName(HOST), 0)
            }
    }

    /** The guest's side elsewhere: the device's account becomes the client's with [email], as a restore by e-mail makes it. */
    fun restoreClient(deviceId: String, email: String) =
        push(locked { s -> s.recover(s.devices.getValue(deviceId).registration!!.restaurantKey, deviceId, email); setOf(deviceId) })
}

/** Runs the server until stdin closes, printing its base URL. */
fun main() {
    StandInServer.start().use { server ->
        println("Stand-in restaurant server at ${server.baseUrl}")
        while (readLine() != null) Unit
    }
}

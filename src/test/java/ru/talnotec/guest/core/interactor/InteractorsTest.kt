/*
 * Runs the restaurants and orders interactors from CoreGraph against the server of an AppRun,
 * checking both the local Room database and what the server recorded. Most tests enter restaurant
 * 101 first and add products by id with add(). They wait with run.until because database and order
 * streams update asynchronously, and tearDown closes the run after each test.
 */
package ru.talnotec.guest.core.interactor

import java.math.BigDecimal
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.talnotec.guest.AppRun
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderTotal
import ru.talnotec.util.currentSeconds

/**
 * The interactors as the app's modules join them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class InteractorsTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own run, server and graph.
     */
    private val run = AppRun()
    private val core = CoreGraph(run.context)

    @After
    fun tearDown() = run.close()

    private fun enter() = core.enter(run)

    @Test
    fun restaurantListAndEnteringFillTheDatabase() {
        // Expected: two brands, the first with 2 restaurants, and 3 restaurants stored locally.
        val (brands, restaurants) = core.restaurants.getRestaurantsFromApi().blockingGet()
        assertEquals(listOf("Пиццерия Марио", "Суши Дом"), brands.map { it.name })
        assertEquals(2, brands.first().restCount)
        assertEquals(3, core.database.restaurantInfoDao().getRestaurantsInfo().blockingFirst().size)

        // Entering 101 stores its menu and the connection data checked below: guest id, socket
        // port and brand date.
        assertTrue(core.restaurants.loadRestaurant(101L, run.server.baseUrl, null, listOf(101L, 102L)).blockingGet())
        assertEquals("Марио на Невском", core.restaurants.getRestaurant().blockingFirst().name)
        assertTrue(core.database.menuDao().getProducts().blockingFirst().any { it.name == "Маргарита" })
        assertTrue(core.prefs.connection.guestId > 0)
        assertEquals(run.server.socketPort, core.prefs.connection.socketServerPort)
        assertTrue(core.prefs.session.brandDate > 0)
    }

    @Test
    fun postedOrderItemsReachTheServerAndTheirStatusFollows() {
        enter()
        add(103L, 1)
        core.sendOrder(run)

        // single() asserts that the server holds exactly one order for this device, and that the
        // order has exactly one item.
        val order = run.server.orders(core.prefs.device.deviceId).single()
        val sent = run.server.orderItems(order.id).single()
        assertEquals(103L, sent.productId)
        assertEquals(OrderItemStatus.POSTED, sent.status)
        // The local copy of the item reaches POSTED asynchronously, hence until.
        run.until { core.database.orderItemDao().getOrderItems(order.id).blockingFirst().singleOrNull()?.status == OrderItemStatus.POSTED }
    }

    @Test
    fun aWebsocketPushBringsTheBrandDataAgain() {
        enter()
        add(101L, 1)
        core.sendOrder(run)
        val order = run.server.orders(core.prefs.device.deviceId).single()
        // Waits for the device's socket so the change below has an open connection to reach the
        // app by.
        run.until { run.server.isSocketOpen(core.prefs.device.deviceId) }

        run.server.changeOrder(order.id, itemStatus = OrderItemStatus.COOKED)
        run.until {
            core.database.orderItemDao().getOrderItems(order.id).blockingFirst().singleOrNull()?.status == OrderItemStatus.COOKED
        }
    }

    @Test
    fun aNewOrderUntouchedForTwoHoursIsRemovedThoughANewerOneFollowsIt() {
        val dao = core.database.orderDao()
        // The insert runs on a separate thread that join waits for, keeping the Room DAO call off
        // the main thread.
        thread {
            // "stale" is dated 3 × 3600 = 10800 s back and "fresh" is dated now; both are NEW in
            // restaurant 101.
            dao.insert(listOf(
                Order("stale", status = OrderStatus.NEW, date = currentSeconds() - 3 * 3600, restaurantKey = "101"),
                Order("fresh", status = OrderStatus.NEW, date = currentSeconds(), restaurantKey = "101")
            ))
        }.join()

        run.until { "stale" !in dao.getOrders().blockingFirst().map { it.id } }
        // Checked only after stale is gone, so fresh survived the same pass.
        assertTrue("fresh" in dao.getOrders().blockingFirst().map { it.id })
    }

    private fun add(productId: Long, count: Int, vararg specifs: Pair<Long, Int>) {
        // The product comes from the menu that enter() stored; single() requires exactly one row
        // for the id.
        val item = core.orders.createOrderItem(core.database.menuDao().getProduct(productId).blockingFirst().single(), BigDecimal.ONE)
        // Each pair is a specificity id and its price, e.g. 501L to 80 prices specificity 501 at
        // 80.
        val chosen = specifs.map { (specId, price) ->
            core.orders.createItemSpecificity(item.id, specId).apply { this.price = BigDecimal(price) }
        }
        core.orders.addOrderItem(item, BigDecimal(count), chosen).blockingAwait()
    }

    private fun orderedIds() = core.orders.getActualOrderItems().blockingFirst().map { it.productId }

    @Test
    fun totalsCountSpecificitiesAndTheStopListLimitsWhatIsAdded() {
        enter()
        add(101L, 2, 501L to 80)
        run.until { core.orders.getRestaurantOrderTotal().blockingFirst().unsentItemsCount == 1 }
        val total = core.orders.getRestaurantOrderTotal().blockingFirst()
        // 2 × (450 + 80) = 1060; compareTo is used because BigDecimal.equals also compares scale.
        assertEquals(0, BigDecimal(2 * (450 + 80)).compareTo(total.productsTotal))

        // Three more adds: 202 once, then 104 for 3 and for 2, so 5 of 104 are asked for in all,
        // against the counts expected below.
        add(202L, 1)
        add(104L, 3)
        add(104L, 2)
        // Waits for 104 to appear before the counts are read.
        run.until { 104L in orderedIds() }
        val counts = core.orders.getActualOrderItems().blockingFirst().associate { it.productId to it.count.toInt() }
        assertEquals("rest 0 takes none, rest 3 takes 3 and no more", mapOf(101L to 2, 104L to 3), counts)
    }

    @Test
    fun aNewRestaurantOrderNeedsConnectingUnlessDeliveredOrHiddenWhileEmpty() {
        enter()
        val order = core.orders.getCurrentOrder().blockingFirst()
        assertTrue(core.orders.isOrderEditable().blockingFirst())
        // For restaurant 101, an empty total requires connecting; the same order marked
        // NEW_DELIVERY does not.
        assertTrue(core.orders.isConnectingRequired(order, OrderTotal()))
        assertFalse(core.orders.isConnectingRequired(order.copy(deliveryStatus = DeliveryStatus.NEW_DELIVERY), OrderTotal()))

        // the sushi brand hides the QR button while the order is empty
        core.enter(run, 201L)
        val sushiOrder = core.orders.getCurrentOrder().blockingFirst()
        assertFalse(core.orders.isConnectingRequired(sushiOrder, OrderTotal()))
        // A non-zero productsTotal alone turns the answer around.
        assertTrue(core.orders.isConnectingRequired(sushiOrder, OrderTotal(productsTotal = BigDecimal.TEN)))
    }
}

/*
 * Builds deterministic fake model objects in which each generator loops from 1 to the requested
 * count and derives every varying field from the loop index. As a result, item i always has id i
 * and predictable names, prices and image URLs. A count of zero or below yields an empty list,
 * because the range 1..count is then empty. Image URLs are formed by appending the index to fixed
 * base constants. The client birthday and the news publish time come from the two private values
 * at the end of the file.
 */
package ru.talnotec.guest.core.mock

import java.math.BigDecimal

import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.core.model.talnotec.entity.LogLevel
import ru.talnotec.guest.core.model.talnotec.entity.LogRules
import ru.talnotec.guest.core.model.talnotec.entity.MenuReview
import ru.talnotec.guest.core.model.talnotec.entity.MenuType
import ru.talnotec.guest.core.model.talnotec.entity.News
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget
import ru.talnotec.util.MILLIS_IN_DAY

/**
 * Each base ends in a query marker, so appending the item index gives a distinct URL per item; for
 * example, product 7's preview is the preview base followed by 7.
 */
private const val PRODUCT_IMAGE_URL = "http://lorempixel.com/600/600/food/?"
private const val PRODUCT_IMAGE_PREVIEW_URL = "http://lorempixel.com/300/300/food/?"
private const val NEWS_IMAGE_URL = "http://lorempixel.com/600/600/nightlife/?"
private const val NEWS_IMAGE_PREVIEW_URL = "http://lorempixel.com/300/300/nightlife/?"
private const val RESTAURANT_IMAGE_URL = "http://lorempixel.com/600/600/city/?"
private const val RESTAURANT_IMAGE_PREVIEW_URL = "http://lorempixel.com/300/300/city/?"

/**
 * Every value scales with id: for id 3 the three amounts are 30, 300 and 300, the phone is
 * +71000000003 and the birthday is three days after BIRTHDAY_IN_MILLIS. The two addresses are the
 * same for every id.
 */
fun mockClient(id: Long): Client = Client(
        id,
        "email$id@mail.ru",
        "name $id",
        "discount $id",
        "bonuses $id",
        BigDecimal(id).multiply(BigDecimal.TEN),
        BigDecimal(id).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN),
        BigDecimal(id).multiply(BigDecimal.TEN).multiply(BigDecimal.TEN),
        //2000-01-01 00:00 | 2000-01-02 00:00 | 2000-01-03 00:00 ...
        BIRTHDAY_IN_MILLIS + id * MILLIS_IN_DAY,
        "+7${1000000000 + id}",
        listOf("Street1, дом 1, кв.1", "Street2, дом 2, кв.2")
)

/**
 * By default 100 products, each 6 element is group, each 3 element is product on delivery
 */
fun mockProducts(count: Int = 100): List<Product> {
    // Every sixth index (6, 12, 18, ...) becomes a group, so the default count of 100 gives 16
    // groups.
    fun isGroup(i: Int): Boolean {
        return i % 6 == 0
    }

    // Capacity 10 is only the initial size; the list grows to hold all count products.
    val products: MutableList<Product> = ArrayList(10)
    var group = 0
    for (i in 1..count) {
        val isGroupProduct = isGroup(i)
        val nameStart = if (isGroupProduct) "Group  " else "Product "
        // group advances by 6 exactly when i is a group index, so it always equals the id of the
        // latest group, or 0 before the first one.
        if (isGroupProduct) group += 6
        // The group check comes first: i = 6 is RESTAURANT_AND_DELIVERY, i = 3 or 9 is DELIVERY,
        // and i = 7 is RESTAURANT.
        val saleTarget = when {
            isGroupProduct -> SaleTarget.RESTAURANT_AND_DELIVERY
            i % 3 == 0 -> SaleTarget.DELIVERY
            else -> SaleTarget.RESTAURANT
        }
        // The delivery price is i times ten and the menu price passed below is twice that, so
        // product 7 costs 70 for delivery and 140 on the menu.
        val price = BigDecimal(i).multiply(BigDecimal.TEN)
        // Products 1 to 5 get promo group id 0, products 7 to 11 get 6, and group entries
        // themselves get null.
        products.add(
                Product(
                        //id
                        i.toLong(),
                        //group key
                        i.toString(),
                        //name
                        "$nameStart $i",
                        //modificator mask
                        i,
                        //is group
                        isGroup(i),
                        //promo group id
                        if (isGroupProduct) null else group.toLong(),
                        //description
                        "Description $i\nNext line\nAnother one",
                        //sale price
                        null,
                        //color
                        0,
                        //group show
                        0,
                        //unit
                        "unit",
                        //need percent mark
                        false,
                        //savings
                        BigDecimal.ONE,
                        //is bestseller
                        false,
                        //bonus price
                        "${i * 10}",
                        //is new
                        false,
                        //modified date
                        i % 4 == 0,
                        //cooking time
                        BigDecimal(i).multiply(BigDecimal.TEN),
                        //image full
                        "$PRODUCT_IMAGE_URL$i",
                        //image preview
                        "$PRODUCT_IMAGE_PREVIEW_URL$i",
                        //menu types ids
                        emptyList(),
                        //has savings
                        true,
                        //has groups
                        false,
                        //sale target
                        saleTarget,
                        //is common price
                        true,
                        //delivery price
                        price,
                        //menu price
                        price.add(price)
                )
        )
    }

    return products
}

/**
 * Returns a new LogRules on each call, with both levels set to DEBUG and the boolean set to true.
 */
fun mockLogRules() = LogRules(LogLevel.DEBUG, LogLevel.DEBUG, true)

/**
 * Latitude and longitude are both the index as a string, so restaurant 4 gets "4" for each;
 * imageUrl uses only the preview image base.
 */
fun mockRestaurantsInfo(count: Int = 10): List<RestaurantInfo> {
    val list = ArrayList<RestaurantInfo>(10)
    for (i in 1..count) {
        list.add(
                RestaurantInfo(
                        restaurantKey = i.toLong(),
                        name = "restaurant # $i",
                        latitude = "$i",
                        longitude = "$i",
                        imageUrl = RESTAURANT_IMAGE_PREVIEW_URL + i,
                        address = "address # $i",
                        phone = "phone # $i",
                        host = "host # $i"
                )
        )
    }
    return list
}

/**
 * Coordinates are fixed at 0.0, and the phone follows the client pattern, so key 1 gives
 * +71000000001.
 */
fun mockRestaurant(restaurantKey: Long = 1): Restaurant {
    return Restaurant(
            name = "Restaurant # $restaurantKey",
            description = "Description $restaurantKey\nNext line\nAnother one",
            currency = "rub",
            latitude = 0.0,
            longitude = 0.0,
            restaurantKey = restaurantKey,
            phone = "+7${1000000000 + restaurantKey}"
    )
}

/**
 * Only the id, title, description and image URLs vary with i; the external id, link, video link,
 * delivery flag and publish time are identical for every item.
 */
fun mockNews(count: Int = 10): List<News> {
    val news: MutableList<News> = ArrayList(10)
    for (i in 1..count) {
        news.add(
                News(
                        //newsId
                        i.toLong(),
                        //externalID
                        0L,
                        //title
                        "News title $i",
                        //description
                        "Description $i\nNext line\nAnother one",
                        //link
                        "https://www.google.com",
                        //full image
                        "$NEWS_IMAGE_URL$i",
                        //preview image
                        "$NEWS_IMAGE_PREVIEW_URL$i",
                        //publish date
                        CURRENT_DAY_MILLIS,
                        //show on delivery
                        true,
                        //video link
                        "https://www.youtube.com/watch?v=JXZa8cmab1g"
                )
        )
    }
    return news
}

/**
 * Item i gets id i, the name "Menu type i", the integer i and true.
 */
fun mockMenuTypes(count: Int = 5): List<MenuType> {
    val menuTypes: MutableList<MenuType> = ArrayList(10)
    for (i in 1..count) {
        menuTypes.add(MenuType(i.toLong(), "Menu type $i", i, true))
    }
    return menuTypes
}

/**
 * Item i is built from i as Long, Int, BigDecimal and Int, so item 5 carries 5 in all four
 * positions.
 */
fun mockMenuReviews(count: Int = 10): List<MenuReview> {
    val types: MutableList<MenuReview> = ArrayList(10)
    for (i in 1..count) {
        types.add(MenuReview(i.toLong(), i, BigDecimal(i), i))
    }
    return types
}

/**
 * Birthday of a client with id 0; mockClient adds one day of milliseconds per id.
 */
private const val BIRTHDAY_IN_MILLIS = 946684800000 //2000.01.01 00:00
/**
 * Read once when this file's top-level properties are initialized, so every mocked news item
 * shares one publish time for the life of the process.
 */
private val CURRENT_DAY_MILLIS = System.currentTimeMillis()

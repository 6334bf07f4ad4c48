// Stand-in restaurant server for tests and the start: the restaurant data file (restaurant.json on
// the test class path) read into the app's own entities through JacksonConfigurator.mapper.
package ru.talnotec.guest.stub.server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import java.math.BigDecimal
import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.core.model.talnotec.entity.CommonData
import ru.talnotec.guest.core.model.talnotec.entity.MenuType
import ru.talnotec.guest.core.model.talnotec.entity.News
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.ProductTag
import ru.talnotec.guest.core.model.talnotec.entity.Recommendation
import ru.talnotec.guest.core.model.talnotec.entity.RequestType
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork
import ru.talnotec.guest.core.model.talnotec.entity.Specificity
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import ru.talnotec.guest.core.model.talnotec.entity.SupportLang
import ru.talnotec.guest.core.model.talnotec.entity.Table
import ru.talnotec.guest.core.model.talnotec.mapper.JacksonConfigurator

/** The app's mapper; its trees keep decimals as written (450, not 4.5E+2) so the UI shows them so. */
internal val mapper: ObjectMapper by lazy {
    JacksonConfigurator.mapper.copy().setNodeFactory(JsonNodeFactory.withExactBigDecimals(true))
}

internal inline fun <reified T> JsonNode.list(name: String): List<T> =
    get(name)?.let {
        mapper.convertValue<List<T>>(it, mapper.typeFactory.constructCollectionType(List::class.java, T::class.java))
    } ?: emptyList()

/**
 * A brand: its catalogue (menu, specificities, tags, ...) and the flags its restaurants share.
 */
class BrandData(val node: ObjectNode) {
    val info: BrandInfo = mapper.convertValue(node, BrandInfo::class.java)
    val menu: List<Product> = node.list("menu")
    val specificities: List<Specificity> = node.list("specificities")
    val tags: List<ProductTag> = node.list("tags")
    val recommendations: List<Recommendation> = node.list("recommendations")
    val requestTypes: List<RequestType> = node.list("requestTypes")
    val news: List<News> = node.list("news")
    val menuTypes: List<MenuType> = node.list("menuTypes")
    val supportLangs: List<SupportLang> = node.list("supportLangs")
    val bonusMaxPercent: BigDecimal = node.path("bonusMaxPercent").decimalValue()

    fun product(id: Long) = menu.firstOrNull { it.id == id && !it.isGroup && it.isActive }

    fun specificity(id: Long) = specificities.firstOrNull { it.id == id && !it.isGroup && it.isActive }
}

/**
 * A restaurant of a brand, with its tables, social networks, stop list and flag overrides.
 */
class RestaurantData(val id: Long, val brand: BrandData, private val node: ObjectNode) {
    val restaurant: Restaurant = mapper.convertValue(node, Restaurant::class.java).apply {
        if (currency.isBlank()) currency = brand.node.path("currency").asText()
    }
    val key get() = restaurant.restaurantKey
    val tables: List<Table> = node.list("tables")
    val socialNetworks: List<SocialNetwork> = node.list<SocialNetwork>("socialNetworks").onEach { it.restaurantKey = key }
    val stopList: List<StopList> = node.list("stopList")

    /** The brand's flags with this restaurant's overrides, typed through CommonData. */
    val flags: CommonData = mapper.treeToValue(
        brand.node.deepCopy().setAll<ObjectNode>(node).apply { remove(listOf("menu", "restaurant", "client")) },
        CommonData::class.java
    )

    /** Brand-wide news (restaurantKey 0) and this restaurant's own, as this restaurant serves them. */
    val news: List<News> get() = brand.news.filter { it.restaurantKey == 0L || it.restaurantKey == key }
        .map { it.copy(restaurantKey = key) }
}

class RestaurantCatalog(root: JsonNode) {
    val date: Long = root.path("date").asLong()
    val firstOrderCode: Long = root.path("firstOrderCode").asLong(1)
    val brands: List<BrandData> = root.path("brands").map { BrandData(it as ObjectNode) }
    val restaurants: List<RestaurantData> = root.path("restaurants").map { node ->
        val brandId = node.path("brandId").asLong()
        RestaurantData(node.path("id").asLong(), brands.first { it.info.id == brandId }, node as ObjectNode)
    }
    val clients: List<Client> = root.list("clients")

    fun restaurant(key: Long) = restaurants.firstOrNull { it.key == key }

    companion object {
        const val DEFAULT_RESOURCE = "ru/talnotec/guest/stub/server/restaurant.json"

        fun load(resource: String = DEFAULT_RESOURCE): RestaurantCatalog {
            val stream = RestaurantCatalog::class.java.classLoader.getResourceAsStream(resource)
                ?: throw IllegalArgumentException("No restaurant data $resource on the class path")
            return stream.use { RestaurantCatalog(mapper.readTree(it)) }
        }
    }
}

/*
 * Declares the app's Room database: the entity list fixes which tables exist, Converters supplies
 * column mappings for BigDecimal, lists and enums, and Room implements each abstract accessor to
 * hand out a DAO. Callers reach tables only through these DAO methods on an instance made by a
 * Room builder. Room compares the version number with the schema stored on the device when it
 * opens the database. An entity change therefore needs a higher version, and existing installs
 * then need a migration or a destructive fallback for the upgrade.
 */
package ru.talnotec.guest.core.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.talnotec.guest.core.model.talnotec.dao.AddressDao
import ru.talnotec.guest.core.model.talnotec.dao.BrandInfoDao
import ru.talnotec.guest.core.model.talnotec.dao.CalculatedOrderDao
import ru.talnotec.guest.core.model.talnotec.dao.ClientDao
import ru.talnotec.guest.core.model.talnotec.dao.FavoritesDao
import ru.talnotec.guest.core.model.talnotec.dao.InAppMessageDao
import ru.talnotec.guest.core.model.talnotec.dao.ItemSpecificityDao
import ru.talnotec.guest.core.model.talnotec.dao.MenuDao
import ru.talnotec.guest.core.model.talnotec.dao.MenuReviewDao
import ru.talnotec.guest.core.model.talnotec.dao.MenuTypeDao
import ru.talnotec.guest.core.model.talnotec.dao.NewsDao
import ru.talnotec.guest.core.model.talnotec.dao.OrderDao
import ru.talnotec.guest.core.model.talnotec.dao.OrderItemDao
import ru.talnotec.guest.core.model.talnotec.dao.ProductTagDao
import ru.talnotec.guest.core.model.talnotec.dao.RecommendationDao
import ru.talnotec.guest.core.model.talnotec.dao.RequestTypeDao
import ru.talnotec.guest.core.model.talnotec.dao.RestaurantDao
import ru.talnotec.guest.core.model.talnotec.dao.RestaurantInfoDao
import ru.talnotec.guest.core.model.talnotec.dao.SocialNetworkDao
import ru.talnotec.guest.core.model.talnotec.dao.SpecificityDao
import ru.talnotec.guest.core.model.talnotec.dao.StopListDao
import ru.talnotec.guest.core.model.talnotec.dao.SupportLangDao
import ru.talnotec.guest.core.model.talnotec.dao.TableDao
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.CalculatedOrder
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.core.model.talnotec.entity.Favorite
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.MenuReview
import ru.talnotec.guest.core.model.talnotec.entity.MenuType
import ru.talnotec.guest.core.model.talnotec.entity.News
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.ProductTag
import ru.talnotec.guest.core.model.talnotec.entity.Recommendation
import ru.talnotec.guest.core.model.talnotec.entity.RequestType
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo
import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork
import ru.talnotec.guest.core.model.talnotec.entity.Specificity
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import ru.talnotec.guest.core.model.talnotec.entity.SupportLang
import ru.talnotec.guest.core.model.talnotec.entity.Table

/**
 * Every class listed here becomes a table; a DAO query against an entity missing from this list
 * fails Room's build-time check.
 */
@Database(
    entities = [
        Address::class,
        BrandInfo::class,
        CalculatedOrder::class,
        Client::class,
        Favorite::class,
        InAppMessage::class,
        ItemSpecificity::class,
        MenuReview::class,
        MenuType::class,
        News::class,
        Order::class,
        OrderItem::class,
        Product::class,
        ProductTag::class,
        Recommendation::class,
        RequestType::class,
        Restaurant::class,
        RestaurantInfo::class,
        SocialNetwork::class,
        Specificity::class,
        StopList::class,
        SupportLang::class,
        Table::class
    ],
    version = 17
)
/**
 * Registers Converters for all entities and DAOs of this database, so every BigDecimal, list or
 * enum column uses those mappings.
 */
@TypeConverters(Converters::class)
abstract class GuestDatabase : RoomDatabase() {

    /**
     * Room supplies the body; each call returns a DAO bound to this database instance.
     */
    abstract fun inAppMessageDao(): InAppMessageDao

    abstract fun menuDao(): MenuDao

    abstract fun orderItemDao(): OrderItemDao

    abstract fun orderDao(): OrderDao

    abstract fun tableDao(): TableDao

    abstract fun menuTypeDao(): MenuTypeDao

    abstract fun calculatedOrderDao(): CalculatedOrderDao

    abstract fun restaurantDao(): RestaurantDao

    abstract fun clientDao(): ClientDao

    abstract fun newsDao(): NewsDao

    abstract fun stopListDao(): StopListDao

    abstract fun favoritesDao(): FavoritesDao

    abstract fun specificityDao(): SpecificityDao

    abstract fun itemSpecificityDao(): ItemSpecificityDao

    abstract fun addressDao(): AddressDao

    abstract fun restaurantInfoDao(): RestaurantInfoDao

    abstract fun requestTypeDao(): RequestTypeDao

    /**
     * The accessor name differs from the DAO type, so callers must use socialNetworksDao.
     */
    abstract fun socialNetworksDao(): SocialNetworkDao

    abstract fun supportLangDao(): SupportLangDao

    abstract fun recommendationDao(): RecommendationDao

    /**
     * Returns ProductTagDao under the shorter name tagDao.
     */
    abstract fun tagDao(): ProductTagDao

    abstract fun menuReviewDao(): MenuReviewDao

    /**
     * Adding a table means listing its entity above and, if it needs queries, declaring one more
     * parameterless accessor here.
     */
    abstract fun brandInfoDao(): BrandInfoDao

}

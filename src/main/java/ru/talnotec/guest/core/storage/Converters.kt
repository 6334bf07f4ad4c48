/*
 * Room type converters that store BigDecimal as plain text, Int and Long lists as pipe-joined
 * strings, and entity enums as integers through each enum's toInt and fromInt pair. GuestDatabase
 * registers this class, so Room applies the mappings to every entity column of these types.
 */
package ru.talnotec.guest.core.storage

import androidx.room.TypeConverter
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.LogLevel
import ru.talnotec.guest.core.model.talnotec.entity.MessageType
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget
import java.math.BigDecimal

class Converters {

    @TypeConverter
    fun stringToBigDecimal(value: String?): BigDecimal? = value?.toBigDecimal()

    /**
     * toPlainString avoids exponent notation, so 1E+3 is stored as "1000" and parses back to the
     * same numeric value.
     */
    @TypeConverter
    fun bigDecimalToString(bigDecimal: BigDecimal?): String? = bigDecimal?.toPlainString()

    @TypeConverter
    fun stringToListOfInts(value: String): List<Int> {
        // Blank text decodes to an empty list, matching the empty string that joinToString gives
        // for an empty list.
        if (value.isBlank()) {
            return emptyList()
        }
        val split = value.split("|")
        if (split.isEmpty()) {
            return emptyList()
        }
        // Each piece must be a valid integer: "1|2|3" gives [1, 2, 3], while "1||3" makes toInt
        // throw NumberFormatException.
        return split.map { it.toInt() }
    }

    @TypeConverter
    fun listOfIntsToString(list: List<Int>): String {
        // [4, 5] becomes "4|5"; a list with one element has no separator.
        return list.joinToString("|")
    }

    @TypeConverter
    fun stringToListOfLongs(value: String): List<Long> {
        if (value.isBlank()) {
            return emptyList()
        }
        val split = value.split("|")
        if (split.isEmpty()) {
            return emptyList()
        }
        // Uses the same format as the Int list; a piece outside the Long range throws
        // NumberFormatException.
        return split.map { it.toLong() }
    }

    @TypeConverter
    fun listOfLongsToString(list: List<Long>): String {
        return list.joinToString("|")
    }

    /**
     * The enum converters delegate to each enum's own toInt and fromInt, so the stored integers
     * are defined by those enums.
     */
    @TypeConverter
    fun orderStatusToInt(value: OrderStatus): Int {
        return value.toInt()
    }

    @TypeConverter
    fun intToOrderStatus(value: Int): OrderStatus {
        return OrderStatus.fromInt(value)
    }

    @TypeConverter
    fun deliveryStatusToInt(value: DeliveryStatus): Int {
        return value.toInt()
    }

    @TypeConverter
    fun intToDeliveryStatus(value: Int): DeliveryStatus {
        return DeliveryStatus.fromInt(value)
    }

    @TypeConverter
    fun orderItemStatusToInt(value: OrderItemStatus): Int {
        return value.toInt()
    }

    @TypeConverter
    fun intToOrderItemStatus(value: Int): OrderItemStatus {
        return OrderItemStatus.fromInt(value)
    }

    @TypeConverter
    fun logLevelToInt(value: LogLevel): Int {
        return value.toInt()
    }

    @TypeConverter
    fun intToLogLevel(value: Int): LogLevel {
        return LogLevel.fromInt(value)
    }

    @TypeConverter
    fun saleTargetToInt(value: SaleTarget): Int {
        return value.toInt()
    }

    @TypeConverter
    fun intToSaleTarget(value: Int): SaleTarget {
        return SaleTarget.fromInt(value)
    }

    @TypeConverter
    fun messageTypeToInt(value: MessageType): Int {
        return value.toInt()
    }

    @TypeConverter
    fun intToMessageType(value: Int): MessageType {
        // This MessageType is the entity enum, not the socket MessageType with the same name.
        return MessageType.fromInt(value)
    }
}

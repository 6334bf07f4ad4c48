/*
 * Describes one order line for display: its product, count, total, status, comment and chosen
 * specifications, plus flags for whether the line is editable and whether its count may grow.
 * Every field is mutable and has a default, with status starting as VIRTUAL, so an empty instance
 * can be built and filled in.
 */
package ru.talnotec.guest.presentation.order.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.presentation.model.PresentationItemSpecificity

/**
 * Parcelize generates the Parcelable implementation from these constructor properties, so an item
 * can be passed in a Bundle.
 */
@Parcelize
data class OrderItemPresentation(
    var id: String = "",
    var productId: Long = 0L,
    var productName: String = "",
    var productImageUrl: String = "",
    var areSpecifsAble: Boolean = false, //можно ли добавлять спецификации, или сразу нужно выбирать количество
    var count: BigDecimal = BigDecimal.ZERO,
    var total: BigDecimal = BigDecimal.ZERO,
    var sort: Long = 0L,
    var status: OrderItemStatus = OrderItemStatus.VIRTUAL,
    var currency: String = "",
    var info: String = "",
    var comment: String = "",
    var isEditable: Boolean = false,
    var specifs: List<PresentationItemSpecificity> = listOf(),
    var isAddEnabled: Boolean = true //можно ли увеличить кол-во позиции, или нельзя
) : Parcelable

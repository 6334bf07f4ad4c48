package ru.talnotec.guest.core.model.talnotec.api

import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem

/**
 * Класс данных заказа Talnotec Guest.
 */
class OrderData (
        val id: String,
        val items: List<OrderItem>,
        val specificities: List<ItemSpecificity>)

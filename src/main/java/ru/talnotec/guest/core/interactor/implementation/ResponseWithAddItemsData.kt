/*
 * Attaches the AddItemsData that a request was built from to the server response that comes back.
 * Later stream stages can then read both without keeping outside state.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.rxjava3.functions.Function
import kotlin.Pair
import ru.talnotec.guest.core.model.talnotec.api.AddItemsData
import ru.talnotec.guest.core.model.talnotec.api.BaseResponse

private class ResponseWithAddItemsData(private val addItemsData: AddItemsData)
    : Function<BaseResponse, Pair<BaseResponse, AddItemsData>> {

    override fun apply(t: BaseResponse): Pair<BaseResponse, AddItemsData> {
        return Pair(t, addItemsData)
    }
}

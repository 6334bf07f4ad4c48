/*
 * Room storage of calculated orders keyed by orderId, offering a replacing batch insert, an
 * observable lookup by id, and single or full deletion.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.CalculatedOrder

@Dao
interface CalculatedOrderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(calculatedOrders: List<CalculatedOrder>)

    /**
     * This is a non-list Flowable, so Room emits nothing while no row has this orderId and starts
     * emitting once one is inserted. The delete methods return how many rows they removed, 0 when
     * nothing matched.
     */
    @Query("SELECT * FROM $TABLE WHERE $ORDER_ID in(:orderId)")
    fun getCalculatedOrder(orderId: String): Flowable<CalculatedOrder>

    @Delete
    fun delete(calculatedOrder: CalculatedOrder): Int

    @Query("DElETE FROM $TABLE")
    fun deleteAll(): Int

    companion object {
        const val TABLE = "calculatedOrders"
        const val ORDER_ID = "orderId"
        const val DRAFT_VERSION = "draftVersion"
        const val SUM = "sum"
        const val DISCOUNT = "discount"
        const val MAX_BONUS_SUM = "maxBonusSum"
    }
}

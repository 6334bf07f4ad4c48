/*
 * Room access for the recommendations table: a full clear, replacing inserts, and Flowable reads
 * of all rows or of the active rows for given product ids. Every read emits again whenever the
 * table changes.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.Recommendation

@Dao
interface RecommendationDao {

    @Query("DELETE FROM $TABLE")
    abstract fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(recommendations: List<Recommendation>):List<Long>

    @Query("SELECT * FROM $TABLE")
    abstract fun getRecommendations():Flowable<List<Recommendation>>

    /**
     * Filters on productId, not recProductId. Because isActive follows the vararg, it must be
     * named when passed; leaving it out keeps only active rows.
     */
    @Query("SELECT * FROM $TABLE WHERE $PRODUCT_ID IN (:productId) AND $IS_ACTIVE = :isActive")
    abstract fun getRecommendations(vararg productId:Long, isActive:Boolean=true):Flowable<List<Recommendation>>

    companion object {
        internal const val TABLE = "recommendations"
        internal const val ID = "id"
        internal const val PRODUCT_ID = "productId"
        internal const val REC_PRODUCT_ID = "recProductId"
        internal const val IS_ACTIVE = "isActive"
    }
}

/*
 * Room storage of brand info, read as observable lists, written with replacing inserts and cleared
 * by deleteAll.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo

@Dao
interface BrandInfoDao {

    /**
     * Returns a list even for one id, so a missing brand arrives as an empty list instead of no
     * emission; deleteAll reports the number of rows removed.
     */
    @Query("SELECT * FROM $TABLE WHERE $ID in(:brandId)")
    fun getBrand(brandId: Long): Flowable<List<BrandInfo>>

    @Query("SELECT * FROM $TABLE")
    fun getBrandsInfo(): Flowable<List<BrandInfo>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(restaurants: List<BrandInfo>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(restaurant: BrandInfo): Long

    @Query("DELETE FROM $TABLE")
    fun deleteAll(): Int

    companion object {
        const val TABLE = "brandInfos"
        const val ID = "id"
    }
}

/*
 * Room access to news: observable lists of all news or of active news per restaurant, one item by
 * id and restaurant, a blocking read of shown news, and a replacing bulk insert.
 */
package ru.talnotec.guest.core.model.talnotec.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable
import ru.talnotec.guest.core.model.talnotec.entity.News

@Dao
interface NewsDao {

    @Query("SELECT * FROM $TABLE")
    fun getNewsList(): Flowable<List<News>>

    /**
     * This is a non-list Flowable, so it emits nothing while no row matches both ids.
     */
    @Query("SELECT * FROM $TABLE WHERE $NEWS_ID in(:newsId) AND $RESTAURANT_KEY in(:restKey)")
    fun getNewsById(newsId: Long = 0, restKey: Long = 0): Flowable<News>

    /**
     * Rows stored with restKey 0 appear for any key, so restKey = 5 returns news under 5 or 0. A
     * call to getNewsList() with no arguments resolves to the unfiltered overload instead.
     */
    @Query("SELECT * FROM $TABLE WHERE $IS_ACTIVE IN(:isActive) AND ($RESTAURANT_KEY IN(:restKey) OR $RESTAURANT_KEY == 0)")
    fun getNewsList(isActive: Boolean = true, restKey: Long = 0): Flowable<List<News>>

    @Query("SELECT * FROM $TABLE WHERE $SHOWN = 1")
    fun getShownNews(): List<News>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(news: List<News>): List<Long>

    companion object {
        const val TABLE = "news"
        const val NEWS_ID = "newsId"
        const val IS_ACTIVE = "isActive"
        const val SHOWN = "shown"
        const val RESTAURANT_KEY = "restKey"
    }

}

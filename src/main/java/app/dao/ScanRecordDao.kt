/*
 * Each constructor stores different objects in the same three fields. Each method casts those
 * fields back to the types one constructor stored, so a method works only on an instance built by
 * its matching constructor. The database methods wrap their work in Room's checks, transactions
 * and cursor cleanup, and the ad callbacks forward results to the stored listener.
 */
package app.dao

import dramerex.do3
import dramerex.fw1
import dramerex.hm0
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.nornezo.lorvetix.layer.data.db.AppDatabase_Impl
import app.data.convert.DateConverter
import app.data.entity.Remark
import model.Entry
import storage.RemarkAuxAdapter
import storage.RemarkAuxStatement
import storage.RemarkChangeAdapter
import storage.RemarkDao
import storage.RemarkInsertAdapter
import app.util.text.StringDecoder
import java.sql.Date
import kotlin.jvm.functions.Function1

// 此类按所用构造函数承担不同用途：条目轨迹列表、记录 DAO 或原生广告加载回调
class ScanRecordDao : MediationAdLoadCallback<Any, Any>, RemarkDao {
    /**
     * Holds the track list, the database or the success function, depending on the constructor.
     */
    val host: Any
    /**
     * Holds the weight list, the insert adapter or the ad listener.
     */
    val handler: Any
    /**
     * Holds the original entry list, the change adapter or the ad adapter.
     */
    val source: Any

    /**
     * Builds two lists parallel to the entries, so index i in each refers to entry i. An empty
     * entry list yields two empty lists.
     */
    constructor(items: List<*>) {
        source = items
        host = ArrayList<Any?>(items.size)
        handler = ArrayList<Any?>(items.size)
        for (i in 0 until items.size) {
            val tracks = host as ArrayList<Any?>
            val value = (items[i] as Entry).source
            tracks.add(SourceTrack(value.items))
            val weight = (items[i] as Entry).weight
            (handler as ArrayList<Any?>).add(weight.create())
        }
    }

    constructor(database: AppDatabase_Impl) {
        host = database
        handler = RemarkInsertAdapter(database)
        source = RemarkChangeAdapter(database)
        RemarkAuxAdapter(database)
        RemarkAuxStatement(database)
    }

    constructor(adapter: hm0, listener: do3, function: Function1<*, *>) {
        host = function
        handler = listener
        source = adapter
    }

    // 查询与给定键匹配的记录
    override fun listByKey(key: Int): ArrayList<Remark> {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val query = RoomSQLiteQuery.acquire(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        query.bindLong(1, key.toLong())
        val database: RoomDatabase = host as AppDatabase_Impl
        database.assertNotSuspendingTransaction()
        // The cursor is read inside try, so the cursor and the query are both released even if a
        // column is missing or a row fails to convert.
        val cursor: Cursor = DBUtil.query(database, query, false, null)
        val list: ArrayList<Remark>
        try {
            val firstIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val secondIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val thirdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val textIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                val first = cursor.getInt(firstIndex)
                val second = cursor.getInt(secondIndex)
                val third = cursor.getInt(thirdIndex)
                // Null text and date columns are checked first and passed on as null.
                val text = if (cursor.isNull(textIndex)) null else cursor.getString(textIndex)
                val date: Date? = DateConverter.toDate(
                    if (cursor.isNull(dateIndex)) null else cursor.getLong(dateIndex)
                )
                list.add(Remark(first, second, third, text, date))
            }
        } finally {
            cursor.close()
            query.release()
        }
        return list
    }

    // 插入并返回ID
    override fun insert(record: Remark): Long {
        val database: RoomDatabase = host as AppDatabase_Impl
        database.assertNotSuspendingTransaction()
        // The transaction is marked successful only after the insert returns. If the insert
        // throws, endTransaction rolls the work back and the exception propagates.
        database.beginTransaction()
        val insertedId: Long
        try {
            insertedId = (handler as RemarkInsertAdapter).insertAndReturnId(record)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return insertedId
    }

    /**
     * Applies the change adapter to every given record inside one transaction, so either all
     * changes commit or, on an exception, none do.
     */
    override fun handleAll(vararg records: Remark) {
        val database: RoomDatabase = host as AppDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (source as RemarkChangeAdapter).handleMultiple(records)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun onFailure(adError: AdError) {
        (handler as do3).a(adError)
    }

    /**
     * Runs the stored function on the mapper before notifying the listener, then returns a new
     * wrapper around the stored adapter.
     */
    override fun onSuccess(mediationAd: Any): Any {
        val mapper = mediationAd as UnifiedNativeAdMapper
        (host as Function1<UnifiedNativeAdMapper, Any?>).invoke(mapper)
        (handler as do3).f()
        return fw1(source as hm0)
    }

    /**
     * Wraps a plain failure message as an ad error with code 0, so the listener always receives
     * the same failure type.
     */
    override fun onFailure(failure: String) {
        (handler as do3).a(AdError(0, failure, "undefined"))
    }
}

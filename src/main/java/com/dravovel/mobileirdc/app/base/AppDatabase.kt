/*
 * Room database in the file cloudpc.db that stores the app's game, user, download and
 * configuration rows. App.onCreate calls initialize once per process, which builds the single
 * instance kept in the companion; instance, getInstance and getDatabase all return that reference.
 * Room generates each DAO getter, and alias methods map the names callers use onto those getters.
 * Whenever the connection opens, a callback empties three tables, so their rows last only until
 * the next open.
 */
package com.dravovel.mobileirdc.app.base

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dravovel.mobileirdc.data.dao.AdvertPictureDao
import com.dravovel.mobileirdc.data.dao.AssistantAccountDao
import com.dravovel.mobileirdc.data.dao.BeginnerGuideGameDao
import com.dravovel.mobileirdc.data.dao.CloudGameInfoDao
import com.dravovel.mobileirdc.data.dao.DownloadInfoDao
import com.dravovel.mobileirdc.data.dao.GameBookingStatusDao
import com.dravovel.mobileirdc.data.dao.GameFeedbackDao
import com.dravovel.mobileirdc.data.dao.GameFileUpdateDao
import com.dravovel.mobileirdc.data.dao.GameLoginModeDao
import com.dravovel.mobileirdc.data.dao.GamePromotionShowDao
import com.dravovel.mobileirdc.data.dao.KeyboardModeDao
import com.dravovel.mobileirdc.data.dao.MachineListConfigDao
import com.dravovel.mobileirdc.data.dao.MobileGameSpeedDao
import com.dravovel.mobileirdc.data.dao.ProductDataDao
import com.dravovel.mobileirdc.data.dao.ServerListDao
import com.dravovel.mobileirdc.data.dao.SpareadGameDao
import com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean
import com.dravovel.mobileirdc.data.model.bean.GameBookingStatusBean
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.data.model.bean.db.BeginnerGuideGameData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentlyKeyboardModeData
import com.dravovel.mobileirdc.data.model.bean.db.DownloadInfo
import com.dravovel.mobileirdc.data.model.bean.db.GameFeedbackData
import com.dravovel.mobileirdc.data.model.bean.db.GameFileUpdateData
import com.dravovel.mobileirdc.data.model.bean.db.GameLoginModeData
import com.dravovel.mobileirdc.data.model.bean.db.GamePromotionShowData
import com.dravovel.mobileirdc.data.model.bean.db.GameWelfareStatusData
import com.dravovel.mobileirdc.data.model.bean.db.MachineListConfig
import com.dravovel.mobileirdc.data.model.bean.db.MobileGameSpeedData
import com.dravovel.mobileirdc.data.model.bean.db.ModifierDataConfig
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.data.dao.SessionDao
import com.dravovel.mobileirdc.data.dao.UserDao
import com.dravovel.mobileirdc.data.dao.UserInfoDao
import session.GameSession.CloudGameInfo

/**
 * Any change to a listed entity needs a higher version. With destructive fallback and no
 * Migration, raising the version drops every table and all stored rows on the next open.
 * exportSchema makes Room write the schema JSON when a schema location is configured.
 */
@Database(
    entities = [UserInfoData::class, ProductData::class, AdvertPictureBean::class,
        GameBookingStatusBean::class, MobileGameSpeedData::class, BeginnerGuideGameData::class,
        AssistantAccountData::class, GameLoginModeData::class, CurrentlyKeyboardModeData::class,
        GamePromotionShowData::class, GameFileUpdateData::class, GameFeedbackData::class,
        ServerListBean::class, SpareadGame::class,
        MachineListConfig::class, CloudGameInfo::class, GameWelfareStatusData::class,
        DownloadInfo::class, ModifierDataConfig::class], version = 101, exportSchema = true
)
/**
 * Room generates the concrete subclass and implements each abstract DAO getter.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun sessionDao(): SessionDao
    abstract fun productDataDao(): ProductDataDao
    abstract fun advertPictureDao(): AdvertPictureDao
    abstract fun gameBookingStatusDao(): GameBookingStatusDao
    abstract fun mobileGameSpeedDao(): MobileGameSpeedDao
    abstract fun beginnerGuideGameDao(): BeginnerGuideGameDao
    abstract fun cloudGameInfoDao(): CloudGameInfoDao
    abstract fun assistantAccountDao(): AssistantAccountDao
    abstract fun gameLoginModeDao(): GameLoginModeDao
    abstract fun keyboardModeDao(): KeyboardModeDao
    abstract fun gamePromotionShowDao(): GamePromotionShowDao
    abstract fun gameFileUpdateDao(): GameFileUpdateDao
    abstract fun gameFeedbackDao(): GameFeedbackDao
    abstract fun serverListDao(): ServerListDao
    abstract fun spareadGameDao(): SpareadGameDao
    abstract fun machineListConfigDao(): MachineListConfigDao
    abstract fun userDao(): UserDao
    abstract fun userInfoDao(): UserInfoDao
    abstract fun downloadInfoDao(): DownloadInfoDao

    // The same DAOs under the names callers use.
    fun user(): UserInfoDao = userInfoDao()
    fun advertPicture(): AdvertPictureDao = advertPictureDao()
    fun assistantDao(): AssistantAccountDao = assistantAccountDao()
    fun spareadDao(): SpareadGameDao = spareadGameDao()
    fun cloudGameDao(): CloudGameInfoDao = cloudGameInfoDao()
    /**
     * These four aliases, plus the dao property, all return cloudGameInfoDao, so any change to
     * that DAO reaches every one of them.
     */
    fun gameDao(): CloudGameInfoDao = cloudGameInfoDao()
    fun gameSessionDao(): CloudGameInfoDao = cloudGameInfoDao()
    fun over(): CloudGameInfoDao = cloudGameInfoDao()
    fun dao(): CloudGameInfoDao = cloudGameInfoDao()
    /**
     * The property's getter compiles to getDao(), so on the JVM it sits alongside dao() without a
     * clash.
     */
    val dao: CloudGameInfoDao get() = cloudGameInfoDao()
    /**
     * 清空所有表数据
     */
    fun clearData() {
        // Deletes the rows of every entity table; the tables themselves remain.
        clearAllTables()
    }

    companion object {

        @get:JvmName("instance")
        lateinit var instance: AppDatabase

        fun getInstance(): AppDatabase = instance

        fun getDatabase(): AppDatabase = instance

        /**
         * Each call builds a new database and replaces instance with it.
         */
        fun initialize(context: Context) {
            instance = buildDataBase(context)
        }

        private fun buildDataBase(context: Context): AppDatabase {
            // Passes the application context, so the database keeps no reference to the caller's
            // context.
            return Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "cloudpc.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .addCallback(object : RoomDatabase.Callback() {

                        // Runs every time Room opens the connection, which Room does lazily on
                        // first access rather than inside build.
                        override fun  onOpen(db: SupportSQLiteDatabase) {
                            super.onOpen(db)
                            // These deletes run before any DAO reads the opened database, so the
                            // three tables start empty on each open.
                            db.execSQL("delete from current_connect_config_copy")
                            db.execSQL("delete from product_data")
                            db.execSQL("delete from advert_data")
                        }
                    })
                    .build()
        }
    }
}

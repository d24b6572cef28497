/*
 * Concrete Room database. It builds each DAO lazily on first request, with this database passed to
 * its constructor. It registers the tracked tables with the invalidation tracker and creates the
 * SQLite open helper around RoomSchemaDelegate, which also receives this database. It empties
 * every table on request. The three public helpers at the end expose the registered callbacks, let
 * the delegate store the opened database, and start invalidation tracking. Room itself calls
 * createOpenHelper and createInvalidationTracker while it initializes the database, before any DAO
 * is used.
 */
package com.garnoro.close.persistence

import app.di.factory.LocalOnboardingStateDao
import dao.PublisherDao
import app.chat.dao.AppUserDao
import app.chat.dao.ChatDao
import app.chat.dao.ChatMessageDao
import app.chat.dao.ChatStateDao
import app.chat.dao.ChatStorageDao
import app.chat.dao.DaoAdapters
import app.chat.dao.ImageMetaDao
import app.chat.dao.PhotoFilterConverters
import app.chat.dao.EventTypeTranslationDao
import app.chat.dao.PublicImageDao
import app.chat.dao.PurchasedItemCollectionDao
import app.chat.dao.QueueItemDao
import app.chat.dao.ShopCleanupDao
import app.chat.dao.ShopProductDao
import app.chat.dao.ShowDao
import app.chat.dao.SurveyDao
import app.chat.dao.TimetableDao
import app.chat.dao.UserDao
import app.database.schema.RoomSchemaDelegate
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Each abstract accessor from CloseDatabase is overridden here by returning the value of a
 * matching lazy field.
 */
public class CloseDatabase_Impl : CloseDatabase() {
    /**
     * Kotlin's default lazy is synchronized. Even if two threads ask at the same time, each DAO is
     * built once, and every later call returns that same instance. All the lazy fields below
     * follow this rule.
     */
    private val _surveyDao: Lazy<PublicImageDao> =
        lazy {
            // The lambda runs on first access, after construction has finished, so the DAO
            // receives a fully built database.
            PublicImageDao(this)
        }

    private val _chatDao: Lazy<ShopCleanupDao> =
        lazy {
            ShopCleanupDao(this)
        }

    private val _chatMessageDao: Lazy<PurchasedItemCollectionDao> =
        lazy {
            PurchasedItemCollectionDao(this)
        }

    private val _purchasedItemDao: Lazy<QueueItemDao> =
        lazy {
            QueueItemDao(this)
        }

    private val _publisherDao: Lazy<ShopProductDao> =
        lazy {
            ShopProductDao(this)
        }

    private val _shopProductDao: Lazy<ShowDao> =
        lazy {
            ShowDao(this)
        }

    private val _timetableDao: Lazy<SurveyDao> =
        lazy {
            SurveyDao(this)
        }

    private val _showDao: Lazy<TimetableDao> =
        lazy {
            TimetableDao(this)
        }

    private val _userDao: Lazy<UserDao> =
        lazy {
            UserDao(this)
        }

    private val _appUserDao: Lazy<AppUserDao> =
        lazy {
            AppUserDao(this)
        }

    private val _geofenceDao: Lazy<ChatDao> =
        lazy {
            ChatDao(this)
        }

    private val _imageDao: Lazy<ChatMessageDao> =
        lazy {
            ChatMessageDao(this)
        }

    private val _invitationDao: Lazy<ChatStorageDao> =
        lazy {
            ChatStorageDao(this)
        }

    private val _queueItemDao: Lazy<EventTypeTranslationDao> =
        lazy {
            EventTypeTranslationDao(this)
        }

    private val _localChatStateDao: Lazy<ImageMetaDao> =
        lazy {
            ImageMetaDao(this)
        }

    private val _photoFilterDao: Lazy<DaoAdapters> =
        lazy {
            DaoAdapters(this)
        }

    private val _surveyAnswerDao: Lazy<ChatStateDao> =
        lazy {
            ChatStateDao(this)
        }

    private val _timetableTimeSlotDao: Lazy<PhotoFilterConverters> =
        lazy {
            PhotoFilterConverters(this)
        }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty, so there are no shadow tables and no views. Each table name below
        // is watched directly.
        val shadowTablesMap = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)
        // These 30 names are the tables whose changes notify observers. clearAllTables empties the
        // same 30 tables in the same order, so a new table must be added to both lists.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "app_user",
            "chat",
            "chat_message",
            "chat_message_x_purchased_item_collection",
            "chat_message_x_shop_product",
            "chat_message_x_timetable",
            "chat_storage",
            "event_type_translation",
            "geofence_entity",
            "image_meta",
            "invitation",
            "local_chat_state",
            "photo_filter",
            "preloaded_chat_message",
            "public_image",
            "publisher",
            "purchased_item_collection",
            "purchased_item",
            "purchased_item_property",
            "queue_item",
            "shop_product",
            "shop_product_property",
            "show",
            "survey",
            "survey_answer",
            "survey_question",
            "survey_question_option",
            "timetable",
            "timetable_time_slot",
            "user",
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Room compares the two hash strings with the one stored in the database file when the
        // file is opened. They have to match the schema that RoomSchemaDelegate creates.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, RoomSchemaDelegate(this), "0c127df7f7d1dff8c0fccbfc19a91c9b", "93cf9519c2697cfe98c8a80358035f6c")
        // Copies the context and name from config into the helper configuration, and the open
        // callback is attached to it.
        val _helperBuilder: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback)
        // The factory comes from the builder configuration, so the SQLite implementation is chosen
        // there and not here.
        return config.sqliteOpenHelperFactory.create(_helperBuilder)
    }

    /**
     * No automatic migrations exist. Every schema change has to come through migrations supplied
     * to the builder.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        ArrayList()

    /**
     * No automatic migration spec is required, so the builder does not insist on any.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * Each listed DAO class maps to an empty list, so Room does not require the builder to provide
     * any type converter for these classes.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _typeConvertersMap.put(AppUserDao::class.java, emptyList())
        _typeConvertersMap.put(ChatDao::class.java, emptyList())
        _typeConvertersMap.put(ChatMessageDao::class.java, emptyList())
        _typeConvertersMap.put(ChatStorageDao::class.java, emptyList())
        _typeConvertersMap.put(EventTypeTranslationDao::class.java, emptyList())
        _typeConvertersMap.put(ImageMetaDao::class.java, emptyList())
        _typeConvertersMap.put(DaoAdapters::class.java, emptyList())
        _typeConvertersMap.put(ChatStateDao::class.java, emptyList())
        _typeConvertersMap.put(PhotoFilterConverters::class.java, emptyList())
        _typeConvertersMap.put(PublicImageDao::class.java, emptyList())
        _typeConvertersMap.put(ShopCleanupDao::class.java, emptyList())
        _typeConvertersMap.put(PurchasedItemCollectionDao::class.java, emptyList())
        _typeConvertersMap.put(QueueItemDao::class.java, emptyList())
        _typeConvertersMap.put(ShopProductDao::class.java, emptyList())
        _typeConvertersMap.put(ShowDao::class.java, emptyList())
        _typeConvertersMap.put(SurveyDao::class.java, emptyList())
        _typeConvertersMap.put(TimetableDao::class.java, emptyList())
        _typeConvertersMap.put(UserDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * The first call constructs the DAO through its lazy field. Later calls return the cached
     * instance.
     */
    public override fun getSurveyDao(): PublicImageDao = _surveyDao.value

    public override fun getChatDao(): ShopCleanupDao = _chatDao.value

    public override fun getChatMessageDao(): PurchasedItemCollectionDao = _chatMessageDao.value

    public override fun getPurchasedItemDao(): QueueItemDao = _purchasedItemDao.value

    public override fun getPublisherDao(): ShopProductDao = _publisherDao.value

    public override fun getShopProductDao(): ShowDao = _shopProductDao.value

    public override fun getTimetableDao(): SurveyDao = _timetableDao.value

    public override fun getShowDao(): TimetableDao = _showDao.value

    public override fun getUserDao(): UserDao = _userDao.value

    public override fun getAppUserDao(): AppUserDao = _appUserDao.value

    public override fun getGeofenceDao(): ChatDao = _geofenceDao.value

    public override fun getImageDao(): ChatMessageDao = _imageDao.value

    public override fun getInvitationDao(): ChatStorageDao = _invitationDao.value

    public override fun getQueueItemDao(): EventTypeTranslationDao = _queueItemDao.value

    public override fun getLocalChatStateDao(): ImageMetaDao = _localChatStateDao.value

    public override fun getPhotoFilterDao(): DaoAdapters = _photoFilterDao.value

    public override fun getSurveyAnswerDao(): ChatStateDao = _surveyAnswerDao.value

    public override fun getTimetableTimeSlotDao(): PhotoFilterConverters = _timetableTimeSlotDao.value

    /**
     * These two fields are declared after the getters. The values are built only on first access,
     * so where they sit does not change when the DAOs are created.
     */
    private val _publisherStoreDao: Lazy<PublisherDao> = lazy { PublisherDao(this) }

    private val _localOnboardingStateDao: Lazy<LocalOnboardingStateDao> = lazy { LocalOnboardingStateDao(this) }

    public override fun getPublisherStoreDao(): PublisherDao = _publisherStoreDao.value

    public override fun getLocalOnboardingStateDao(): LocalOnboardingStateDao = _localOnboardingStateDao.value

    /**
     * Deletes every row of every table in one transaction. Foreign keys are checked only at commit,
     * so the tables can be emptied in any order.
     */
    override fun clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread()
        // Asking for the writable database opens the file if it is not open yet.
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // The transaction starts through RoomDatabase rather than on _db, so Room's own
            // transaction handling, including the invalidation tracker, covers these deletes.
            super.beginTransaction()
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            _db.execSQL("DELETE FROM `app_user`")
            _db.execSQL("DELETE FROM `chat`")
            _db.execSQL("DELETE FROM `chat_message`")
            _db.execSQL("DELETE FROM `chat_message_x_purchased_item_collection`")
            _db.execSQL("DELETE FROM `chat_message_x_shop_product`")
            _db.execSQL("DELETE FROM `chat_message_x_timetable`")
            _db.execSQL("DELETE FROM `chat_storage`")
            _db.execSQL("DELETE FROM `event_type_translation`")
            _db.execSQL("DELETE FROM `geofence_entity`")
            _db.execSQL("DELETE FROM `image_meta`")
            _db.execSQL("DELETE FROM `invitation`")
            _db.execSQL("DELETE FROM `local_chat_state`")
            _db.execSQL("DELETE FROM `photo_filter`")
            _db.execSQL("DELETE FROM `preloaded_chat_message`")
            _db.execSQL("DELETE FROM `public_image`")
            _db.execSQL("DELETE FROM `publisher`")
            _db.execSQL("DELETE FROM `purchased_item_collection`")
            _db.execSQL("DELETE FROM `purchased_item`")
            _db.execSQL("DELETE FROM `purchased_item_property`")
            _db.execSQL("DELETE FROM `queue_item`")
            _db.execSQL("DELETE FROM `shop_product`")
            _db.execSQL("DELETE FROM `shop_product_property`")
            _db.execSQL("DELETE FROM `show`")
            _db.execSQL("DELETE FROM `survey`")
            _db.execSQL("DELETE FROM `survey_answer`")
            _db.execSQL("DELETE FROM `survey_question`")
            _db.execSQL("DELETE FROM `survey_question_option`")
            _db.execSQL("DELETE FROM `timetable`")
            _db.execSQL("DELETE FROM `timetable_time_slot`")
            _db.execSQL("DELETE FROM `user`")
            // This only marks the transaction as successful. If any DELETE above throws, this line
            // is never reached, endTransaction rolls everything back, and no table ends up
            // emptied.
            super.setTransactionSuccessful()
        } finally {
            // Commits or rolls back, depending on whether setTransactionSuccessful ran.
            super.endTransaction()
            // Runs even after a failed delete. It writes the write-ahead log back into the main
            // file, and the unused cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
            // transaction, the rebuild that reclaims the freed space is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * The open callbacks registered on the builder, for RoomSchemaDelegate to run.
     */
    fun getCallbacks(): List<RoomDatabase.Callback>? = mCallbacks

    /**
     * Keeps the database RoomSchemaDelegate opened, as Room's own open delegate does.
     */
    fun setSqlDatabase(db: SupportSQLiteDatabase) {
        mDatabase = db
    }

    /**
     * Starts invalidation tracking on the opened database.
     */
    fun initInvalidationTracker(db: SupportSQLiteDatabase) {
        internalInitInvalidationTracker(db)
    }
}

/*
 * Declares the Room database as an abstract class with one accessor per DAO type, and a companion
 * that holds a shared settings object and a volatile slot for the database instance. Each
 * accessor's name and its return type differ (for example, getSurveyDao returns PublicImageDao),
 * so callers get the type that is declared, not the one named. CloseDatabase_Impl supplies every
 * accessor.
 */
package com.garnoro.close.persistence


import app.chat.dao.ChatConverters
import androidx.room.RoomDatabase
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
import app.di.factory.LocalOnboardingStateDao
import dao.PublisherDao

abstract class CloseDatabase : RoomDatabase() {

    companion object {
        /**
         * Built once, when the companion is first initialized, and shared by every user of the
         * class.
         */
        val schemaSettings = ChatConverters(21)

        /**
         * Volatile makes a write by one thread visible to all others. This code never assigns it,
         * so it stays null until something else sets it.
         */
        @Volatile
        var instance: CloseDatabase? = null
    }

    abstract fun getSurveyDao(): PublicImageDao
    abstract fun getChatDao(): ShopCleanupDao
    abstract fun getChatMessageDao(): PurchasedItemCollectionDao
    abstract fun getPurchasedItemDao(): QueueItemDao
    abstract fun getPublisherDao(): ShopProductDao
    abstract fun getShopProductDao(): ShowDao
    abstract fun getTimetableDao(): SurveyDao
    abstract fun getShowDao(): TimetableDao
    abstract fun getUserDao(): UserDao
    abstract fun getAppUserDao(): AppUserDao
    abstract fun getGeofenceDao(): ChatDao
    abstract fun getImageDao(): ChatMessageDao
    abstract fun getInvitationDao(): ChatStorageDao
    abstract fun getQueueItemDao(): EventTypeTranslationDao
    abstract fun getLocalChatStateDao(): ImageMetaDao
    abstract fun getPhotoFilterDao(): DaoAdapters
    abstract fun getSurveyAnswerDao(): ChatStateDao
    abstract fun getTimetableTimeSlotDao(): PhotoFilterConverters
    abstract fun getPublisherStoreDao(): PublisherDao
    abstract fun getLocalOnboardingStateDao(): LocalOnboardingStateDao
}

package app.chat.dao

import com.garnoro.close.persistence.CloseDatabase_Impl

/**
 * DAO of the photo_filter table; the photo-filter update statement (EntityUpdateAdapter kind 6)
 * reads its date converter from here, as the other chat DAOs hand theirs to their adapters.
 */
class PhotoFilterConverters(database: CloseDatabase_Impl) {
    val adapter: ChatConverters = ChatConverters(23)
}

package dao

import app.model2.Publisher
import com.garnoro.close.persistence.CloseDatabase

/**
 * DAO of the publisher table (id, uuid, name, privacyUrl), the publishers the chat's shows belong to.
 */
class PublisherDao(private val database: CloseDatabase) {

    fun getAll(): List<Publisher> {
        database.assertNotSuspendingTransaction()
        val cursor = database.query("SELECT * FROM publisher", null)
        try {
            val id = cursor.getColumnIndexOrThrow("id")
            val uuid = cursor.getColumnIndexOrThrow("uuid")
            val name = cursor.getColumnIndexOrThrow("name")
            val privacyUrl = cursor.getColumnIndexOrThrow("privacyUrl")
            val result = ArrayList<Publisher>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    Publisher(
                        cursor.getLong(id),
                        cursor.getString(uuid),
                        cursor.getString(name),
                        if (cursor.isNull(privacyUrl)) null else cursor.getString(privacyUrl)
                    )
                )
            }
            return result
        } finally {
            cursor.close()
        }
    }

    fun findById(id: Long): Publisher? = getAll().firstOrNull { it.id == id }

    /** The publishers of the stored shows named [showName] (show.publisherId = publisher.id). */
    fun findByShowName(showName: String): List<Publisher> {
        database.assertNotSuspendingTransaction()
        val cursor = database.query("SELECT publisherId FROM show WHERE name = ?", arrayOf(showName))
        val ids = HashSet<Long>()
        try {
            while (cursor.moveToNext()) ids.add(cursor.getLong(0))
        } finally {
            cursor.close()
        }
        return getAll().filter { it.id in ids }
    }

    fun insert(publisher: Publisher) {
        write("INSERT OR REPLACE INTO `publisher` (`id`,`uuid`,`name`,`privacyUrl`) VALUES (?,?,?,?)", publisher, false)
    }

    fun update(publisher: Publisher) {
        write("UPDATE OR ABORT `publisher` SET `id` = ?,`uuid` = ?,`name` = ?,`privacyUrl` = ? WHERE `id` = ?", publisher, true)
    }

    fun delete(publisher: Publisher) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val statement = database.compileStatement("DELETE FROM `publisher` WHERE `id` = ?")
            try {
                statement.bindLong(1, publisher.id)
                statement.executeUpdateDelete()
            } finally {
                statement.close()
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun write(sql: String, publisher: Publisher, whereId: Boolean) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val statement = database.compileStatement(sql)
            try {
                statement.bindLong(1, publisher.id)
                statement.bindString(2, publisher.uuid)
                statement.bindString(3, publisher.name)
                val privacyUrl = publisher.privacyUrl
                if (privacyUrl == null) statement.bindNull(4) else statement.bindString(4, privacyUrl)
                if (whereId) {
                    statement.bindLong(5, publisher.id)
                    statement.executeUpdateDelete()
                } else {
                    statement.executeInsert()
                }
            } finally {
                statement.close()
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

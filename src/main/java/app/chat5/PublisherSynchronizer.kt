package app.chat5

import dao.PublisherDao
import app.model2.Publisher

class PublisherSynchronizer(
    private val publisherDao: PublisherDao,
) {
    fun getPublisherDao(): PublisherDao = publisherDao

    /**
     * Makes local publishers match newPublishers by id: update when different, insert when absent,
     * and delete those not listed. An empty list deletes all.
     */
    fun syncPublishers(
        newPublishers: List<Publisher>,
    ) {
        // Get all local publisher
        val allLocalPublishers: MutableMap<Long, Publisher> = publisherDao.getAll()
            .associateBy { it.id } as MutableMap<Long, Publisher>


        newPublishers.forEach { publisher: Publisher ->
            val existingPublisher = allLocalPublishers.get(publisher.id)

            if (existingPublisher != null) {
                // What remains in the map after the loop is exactly the set of publishers to
                // delete.
                allLocalPublishers.remove(existingPublisher.id)
            }

            if (existingPublisher != null) {
                if (existingPublisher != publisher) {
                    publisherDao.update(publisher)
                }
            } else {
                publisherDao.insert(publisher)
            }
        }

        // Now delete anything still left in allLocalPublishers
        if (allLocalPublishers.isNotEmpty()) {
            for (shouldBeDeleted in allLocalPublishers.values) {
                publisherDao.delete(shouldBeDeleted)
            }
        }
    }


    /**
     * Syncs the publishers the local store holds for the shows named [showName] by the same rule
     * (update when different, insert when absent); publishers of other shows are kept.
     */
    fun syncPublishers(showName: String) {
        val allLocalPublishers = publisherDao.getAll().associateBy { it.id }
        publisherDao.findByShowName(showName).forEach { publisher ->
            val existingPublisher = allLocalPublishers[publisher.id]
            if (existingPublisher == null) publisherDao.insert(publisher)
            else if (existingPublisher != publisher) publisherDao.update(publisher)
        }
    }
}

package nz.co.lorrovik.hitiq.database.repository

import java.util.UUID
import nz.co.lorrovik.datasource.json.Event
import nz.co.lorrovik.datasource.json.Fixture
import nz.co.lorrovik.hitiq.database.dao.EventDao
import nz.co.lorrovik.hitiq.database.dao.FixtureDao
import nz.co.lorrovik.hitiq.database.entities.EventEntity
import nz.co.lorrovik.hitiq.database.entities.FixtureEntity
import nz.co.lorrovik.hitiq.helpers.JsonUtil

/**
 * Events and fixtures. An event saved on the device waits under a negative transaction id until
 * the server has it; then it is kept under the server's id, which assessments point at. A waiting
 * copy wins over a pulled one with the same guid, so local changes are not lost before they are
 * sent.
 */
class EventRepository(private val eventDao: EventDao, private val fixtureDao: FixtureDao) {

    /**
     * Stores the event as waiting to be sent and returns its guid (a new one if it had none).
     */
    fun saveUnsavedEvent(event: Event): String {
        // Sets the guid on the passed event itself, so the caller's object carries it too.
        if (event.guid == null) {
            event.guid = UUID.randomUUID().toString()
        }
        // A waiting copy with the same guid keeps its id, so saving again overwrites it instead of
        // queuing a second copy.
        val waiting = eventDao.getUnsavedEvents().firstOrNull { toEvent(it).guid == event.guid }
        val transactionId = waiting?.eventTransactionId
            ?: (minOf(eventDao.getLowestTransactionId() ?: 0, 0) - 1)
        eventDao.insertEvent(EventEntity(transactionId, JsonUtil.toJson(event)))
        return event.guid
    }

    fun getUnsavedEvents(): List<Event> = eventDao.getUnsavedEvents().map { toEvent(it) }

    fun getNumUnsavedEvents(): Int = eventDao.getNumUnsavedEvents()

    /**
     * The server has the event (event.id is its id): the waiting copy goes, and the event is kept
     * under its server id.
     */
    fun markEventAsSynced(event: Event) {
        // Drops every waiting copy with this guid, not just the first.
        for (waiting in eventDao.getUnsavedEvents()) {
            if (toEvent(waiting).guid == event.guid) {
                eventDao.deleteEvent(waiting.eventTransactionId)
            }
        }
        // event.id must be set because it becomes the row key. REPLACE overwrites any pulled copy
        // with that id.
        eventDao.insertEvent(EventEntity(event.id, JsonUtil.toJson(event)))
    }

    /**
     * Pulled events, stored under their server ids; events without an id are skipped.
     */
    fun addEvents(events: List<Event>?) {
        // REPLACE overwrites a stored event with the same server id. Waiting rows have negative
        // ids and are left alone.
        events?.filter { it.id != null }?.forEach {
            eventDao.insertEvent(EventEntity(it.id, JsonUtil.toJson(it)))
        }
    }

    /**
     * Every event once: a waiting copy hides the stored one with the same guid.
     */
    fun getEvents(): List<Event> {
        // Waiting events come first, oldest first, in the DAO's order.
        val waiting = getUnsavedEvents()
        val waitingGuids = waiting.mapNotNull { it.guid }.toSet()
        // Only positive ids are kept here; the waiting rows are already listed above.
        val stored = eventDao.getAllEvents()
            .filter { it.eventTransactionId > 0 }
            .map { toEvent(it) }
            .filter { it.guid == null || it.guid !in waitingGuids }
        return waiting + stored
    }

    fun addFixtures(fixtures: List<Fixture>?) {
        // A null list stores nothing, and fixtures without an id are skipped.
        val entities = fixtures?.filter { it.id != null }?.map {
            FixtureEntity(it.id, it.homeTeamId, it.oppositionTeamId, JsonUtil.toJson(it))
        } ?: return
        fixtureDao.insertFixtures(entities)
    }

    fun getFixtures(): List<Fixture> = fixtureDao.getAllFixtures().map { JsonUtil.fromJson(it.data, Fixture::class.java) }

    fun getFixturesByTeamId(teamId: Int): List<Fixture> =
        fixtureDao.getFixturesByTeamId(teamId).map { JsonUtil.fromJson(it.data, Fixture::class.java) }

    private fun toEvent(entity: EventEntity): Event = JsonUtil.fromJson(entity.data, Event::class.java)
}

/*
 * Reads stages from the event database that the provider supplies, as flows, and maps each stored
 * entity to a Stage. Each time the provider's flow emits a database, the private extension
 * operators query its stage DAO and pass the mapped result downstream, so every database emission
 * yields a fresh query. The provider flow and the DAO calls run in the injected background
 * context.
 */
package event.stage.repository

import app.event2.EventDatabaseProvider
import app.stage.Stage
import app.stage.mapper.StageMapper
import com.allevan.event.dao.EventDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

/**
 * The [EventStageRepository] class is responsible for fetching [StageEntity] data.
 *
 * @param databaseProvider Holds existing event database.
 * @param backgroundContext The subject's context it'll run in.
 */
class EventStageRepository(
    private val databaseProvider: EventDatabaseProvider,
    private val backgroundContext: CoroutineContext
) : stage.StageRepository {

    override suspend fun fetchItem(id: Long): Flow<Stage?> {
        // flowOn moves only upstream work, meaning the provider flow and the DAO queries, to
        // backgroundContext, while the collector keeps running in the caller's context.
        return databaseProvider.flow().getStage(id).flowOn(backgroundContext)
    }

    override suspend fun fetchItems(): Flow<List<Stage>> {
        return databaseProvider.flow().getStages().flowOn(backgroundContext)
    }

    private fun Flow<EventDatabase>.getStage(id: Long): Flow<Stage?> {
        return object : Flow<Stage?> {
            override suspend fun collect(collector: FlowCollector<Stage?>) {
                this@getStage.collect { eventDatabase ->
                    val stageEntity = eventDatabase.stageDao().getStage(id)
                    // A missing entity is emitted as null rather than skipped, so collectors get
                    // one value for every database emission.
                    val stage = stageEntity?.let { StageMapper.toStage(it) }
                    collector.emit(stage)
                }
            }
        }
    }

    private fun Flow<EventDatabase>.getStages(): Flow<List<Stage>> {
        return object : Flow<List<Stage>> {
            override suspend fun collect(collector: FlowCollector<List<Stage>>) {
                this@getStages.collect { eventDatabase ->
                    collector.emit(eventDatabase.stageDao().getStages().map { StageMapper.toStage(it) })
                }
            }
        }
    }
}

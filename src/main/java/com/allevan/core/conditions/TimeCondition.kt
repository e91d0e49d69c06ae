/*
 * Decides whether the current moment falls inside an optional time window whose bounds are ISO
 * zoned date strings. parse turns JSON parameters into TimeConditionData, evaluateParsed compares
 * its parsed bounds with the current time, and evaluateParsedFlow repeats that check on a fixed
 * interval. A bound that fails to parse is logged and treated as absent.
 */
package com.allevan.core.conditions

import app.conditions.AbstractCondition
import conditions.MissingParamsException
import app.util.EncodedLayoutData
import app.util.ServiceLocator
import java.time.ZonedDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

class TimeCondition(
	private val duration: Long = 30,
) : AbstractCondition<EncodedLayoutData<*>>() {

	// MARK: - Parsed
	override fun parse(conditionParameters: JsonElement): EncodedLayoutData<TimeConditionData> {
		return EncodedLayoutData.fromJsonElement<TimeConditionData>(conditionParameters)
	}

	// MARK: - Interface
	override fun evaluateParsedFlow(parameter: EncodedLayoutData<*>): Flow<Boolean> {
		val parsedData = parameter as TimeConditionData
		return flow {
			// Re-evaluates the time window after every interval
			while (true) {
				emit(evaluateParsed(parsedData))
				// duration is in seconds: the default 30 waits 30,000 ms between emissions, and
				// the loop ends only when the collector cancels.
				delay(duration * 1000)
			}
		}
	}

	override fun evaluateParsed(parameter: EncodedLayoutData<*>): Boolean {
		val parsedData = parameter as TimeConditionData
		val now = ZonedDateTime.now()

		val from = parsedData.parseDate(parsedData.from)
		val to = parsedData.parseDate(parsedData.to)

		// Both bounds are inclusive; a lone bound leaves the window open on the other side.
		return if (from != null && to != null) {
			(from <= now && to >= now)
		} else if (from != null) {
			from <= now
		} else if (to != null) {
			to >= now
		} else {
			// Also reached when both strings are present but unparseable, since parseDate then
			// returns null.
			throw MissingParamsException.INSTANCE
		}
	}

	// MARK: - Models
	@Serializable
	data class TimeConditionData(
		val from: String? = null,
		val to: String? = null
	) : EncodedLayoutData<TimeConditionData> {
		override val serializer: KSerializer<TimeConditionData> get() = serializer()
		fun parseDate(str: String?): ZonedDateTime? = try {
			str?.let { ZonedDateTime.parse(it) }
		} catch (t: Throwable) {
			ServiceLocator.container().logger().error("Failed to parse TimeCondition date", throwable = t)
			null
		}
	}

	// MARK: - Static
	companion object {
		val conditionKey = ConditionInfo.Key("LorroRen.Time", 1)
	}

}

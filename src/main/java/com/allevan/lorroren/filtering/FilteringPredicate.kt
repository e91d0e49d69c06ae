/*
 * Holds a parsed filter expression as a tree of Tag, Filter and Logic nodes. The tree becomes
 * either a test over a tag list in memory (predicate) or an SQL condition (queryString), and both
 * walk it recursively and throw at any Filter node. A host must therefore replace each FILTER with
 * a chosen predicate before calling either. Selection wraps the resulting tree for list screens,
 * and the serializer reads and writes its text form.
 */
package com.allevan.lorroren.filtering

import app.parser.ParserInput
import filtering.FilterGrammar
import java.util.function.Predicate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A filter expression over the tags of list and map items, as content writes it (FilterGrammar):
 * `TAG name` (items tagged name), `FILTER id` (what is chosen in the filter of that id), joined by
 * AND or OR, grouped with parentheses.
 */
@Serializable(with = FilteringPredicateSerializer::class)
sealed class FilteringPredicate {
    /**
     * Its constant name is written into both the query and the text, as in (a AND b).
     */
    enum class Operator { AND, OR }

    /** Whether a list of tags passes this predicate. */
    abstract fun predicate(): Predicate<List<String>>

    /**
     * This predicate as the WHERE clause of the event database's queries, whose rows keep their
     * tags in the column tags as a JSON array: a tag is there when its quoted name is.
     */
    fun queryString(): String = when (this) {
        is Tag -> "instr(tags, '\"${value.replace("'", "''")}\"') > 0"
        is Filter -> throw IllegalStateException("FILTER $id stands for a filter's choice and has no query of its own")
        is Logic -> "(${lhs.queryString()} $operator ${rhs.queryString()})"
    }

    /** What the map's pins filter reads: the predicate over item tags, null for all. */
    abstract class Holder {
        abstract fun predicate(): Predicate<List<String>>?
    }

    /**
     * What a filter host lets through at a time: its predicate with each FILTER replaced by what is
     * chosen in that filter; null when nothing narrows the items.
     */
    /** A filter host's state as the list screens read it: the predicate over item tags it lets through, null for all. */
    abstract class FilterState : Holder()

    /**
     * Builds its query text at construction, so a predicate that still holds a FILTER throws here.
     * A null predicate gives a null value and a null predicate().
     */
    class Selection(@JvmField val predicate: FilteringPredicate?) : FilterState() {
        override fun predicate(): Predicate<List<String>>? = predicate?.predicate()

        /** The WHERE clause of the items that pass, null for all items. */
        @JvmField
        val value: String? = predicate?.queryString()

        /**
         * For Selection(Tag("O'Brien")), this gives instr(tags, '"O''Brien"') > 0. The quotes
         * around the name keep "a" from matching a stored "ab".
         */
        fun queryString(): String? = value

        /**
         * Equal by predicate alone. Tag, Filter and Logic are data classes, so two equal
         * expressions parsed separately make equal Selections.
         */
        override fun equals(other: Any?): Boolean = other is Selection && other.predicate == predicate

        /**
         * A null predicate hashes to 0, which matches equals for two null Selections.
         */
        override fun hashCode(): Int = predicate.hashCode()

        override fun toString(): String = "Selection($predicate)"
    }

    /**
     * Generics are erased, so the cast checks at runtime only that the object is a Predicate.
     */
    data class Tag(@JvmField val value: String) : FilteringPredicate() {
        @Suppress("UNCHECKED_CAST")
        override fun predicate(): Predicate<List<String>> =
            app.eventlist.TagFilterPredicate(this, 1) as Predicate<List<String>>
    }

    /** Stands for the predicate of the filter with this id, which its host puts in its place. */
    data class Filter(@JvmField val id: String) : FilteringPredicate() {
        /**
         * Reached only when a FILTER was left in the tree. Logic.predicate calls both sides, so a
         * single unreplaced FILTER anywhere makes the whole call throw.
         */
        override fun predicate(): Predicate<List<String>> =
            throw IllegalStateException("FILTER $id stands for a filter's choice and has no tags of its own")
    }

    data class Logic(
        @JvmField val lhs: FilteringPredicate,
        @JvmField val operator: Operator,
        @JvmField val rhs: FilteringPredicate,
    ) : FilteringPredicate() {
        /**
         * Both sides are built first, and the combined test then short-circuits as
         * java.util.function.Predicate does. With AND, rhs is tested only when lhs passes; (TAG a
         * OR TAG b) passes [b] on the second test.
         */
        override fun predicate(): Predicate<List<String>> = when (operator) {
            Operator.AND -> lhs.predicate().and(rhs.predicate())
            Operator.OR -> lhs.predicate().or(rhs.predicate())
        }
    }
}

/** Reads a predicate from its text with FilterGrammar.expression and writes it back as text. */
object FilteringPredicateSerializer : KSerializer<FilteringPredicate> {
    /**
     * Encoded as a single string, the expression's text.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.allevan.lorroren.filtering.FilteringPredicate", PrimitiveKind.STRING)

    /**
     * Parses the whole decoded string into the tree with FilterGrammar.expression.
     */
    override fun deserialize(decoder: Decoder): FilteringPredicate =
        ParserInput.Companion.of(decoder.decodeString()).apply(FilterGrammar.expression)

    /**
     * Logic(Tag a, AND, Filter f) is written as "(TAG a AND FILTER f)".
     */
    override fun serialize(encoder: Encoder, value: FilteringPredicate) = encoder.encodeString(text(value))

    // Every AND/OR is written in parentheses, so the text reads back as the same tree.
    private fun text(predicate: FilteringPredicate): String = when (predicate) {
        is FilteringPredicate.Tag -> "TAG ${predicate.value}"
        is FilteringPredicate.Filter -> "FILTER ${predicate.id}"
        is FilteringPredicate.Logic -> "(${text(predicate.lhs)} ${predicate.operator} ${text(predicate.rhs)})"
    }
}

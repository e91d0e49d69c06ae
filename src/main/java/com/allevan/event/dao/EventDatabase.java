/*
 * Declares the Room database of the four event tables and their DAOs, with list columns converted
 * by StringListConverter. The static databaseFile flow and the three migrations are read by the
 * code that builds the database. Every version step from 1 to 4 drops all four tables and creates
 * them again empty, in the version 4 schema.
 */
package com.allevan.event.dao;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.activity.ActivityDao;
import app.activity.ActivityEntity;
import app.schedule.data.ScheduleItemDao;
import app.schedule.data.ScheduleItemEntity;
import app.timeslots.TimeSlotDao;
import app.timeslots.TimeSlotEntity;

import converters.StringListConverter;

import java.io.File;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import stage.StageDao;
import stage.StageEntity;

/**
 * The event content: activities, schedule items, stages and the time slots of the schedule items.
 * Room writes its implementation (EventDatabase_Impl) at compile time; the rows come from the event
 * recipe of the content (app.eventmodule.FileStorage).
 */
@Database(entities = {ActivityEntity.class, ScheduleItemEntity.class, StageEntity.class, TimeSlotEntity.class}, version = 4, exportSchema = false)
@TypeConverters(StringListConverter.class)
public abstract class EventDatabase extends RoomDatabase {

    /**
     * The file a new database is first filled from (Room's createFromFile), or null for an empty
     * one. Each new value makes app.event2.RoomDatabaseHelper build the database again.
     */
    public static final MutableStateFlow<File> databaseFile = StateFlowKt.MutableStateFlow(null);

    /** The rows are content that the event recipe writes again on each apply, so an older schema is dropped and made anew. */
    public static final Migration migration1 = new RecreateMigration(1);
    // RecreateMigration(n) covers n to n+1, so these three chain 1→2→3→4; a database at version 2
    // runs migration2, then migration3.
    public static final Migration migration2 = new RecreateMigration(2);
    public static final Migration migration3 = new RecreateMigration(3);

    public abstract ActivityDao activityDao();

    public abstract ScheduleItemDao scheduleItemDao();

    public abstract StageDao stageDao();

    public abstract TimeSlotDao timeSlotDao();

    // Every step runs the same statements, whatever the starting version, and leaves the tables
    // empty.
    static final class RecreateMigration extends Migration {
        RecreateMigration(int from) {
            super(from, from + 1);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // DROP TABLE IF EXISTS lets the migration go through even when one of the tables is
            // absent at the start.
            for (String table : new String[]{"ContentActivityEntity", "ScheduleItemEntity", "StageEntity", "TimeSlotEntity"}) {
                db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }
            // The activity rows live in the table ContentActivityEntity. These statements must
            // match the version 4 entities column for column, because Room checks the schema after
            // a migration and throws on a mismatch.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ContentActivityEntity` (`id` INTEGER NOT NULL, `name` TEXT, `subtitle` TEXT, `description` TEXT, `photos` TEXT, `tags` TEXT, `activityOrder` INTEGER, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleItemEntity` (`id` INTEGER NOT NULL, `activityId` INTEGER NOT NULL, `stageId` INTEGER, `name` TEXT, `subtitle` TEXT, `description` TEXT, `photos` TEXT, `tags` TEXT, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `StageEntity` (`id` INTEGER NOT NULL, `name` TEXT, `subtitle` TEXT, `photos` TEXT, `tags` TEXT, `stageDetailLink` TEXT, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `TimeSlotEntity` (`id` INTEGER NOT NULL, `scheduleItemId` INTEGER NOT NULL, `dayOfEvent` TEXT, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`id`))");
        }
    }
}

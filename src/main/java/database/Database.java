package database;

/** Joins androidx.room.RoomDatabase (through persistence.Database, so one database serves every DAO). */
public abstract class Database extends persistence.Database {
}

package w0;

import database.Database;

/** Joins androidx.room.RoomDatabase under its short member names (through database.Database). */
public abstract class v_2 extends Database {
    public void a() {
        assertNotMainThread();
    }

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void k() {
        beginTransaction();
    }

    public void l() {
        endTransaction();
    }

    public void p() {
        setTransactionSuccessful();
    }
}

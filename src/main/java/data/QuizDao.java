/*
 * Holds the Room database that quiz queries run against; it carries no query of its own.
 */
package data;

import androidx.room.RoomDatabase;

/**
 * Access to table Question; the quiz runs its query on this DAO's database.
 */
public final class QuizDao {
    public final RoomDatabase database;

    /**
     * @param kind unused; QuizDB_Impl passes 0
     */
    public QuizDao(int kind, RoomDatabase database) {
        this.database = database;
    }
}

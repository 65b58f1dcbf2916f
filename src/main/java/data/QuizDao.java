package data;

import androidx.room.RoomDatabase;

/**
 * Access to table Question; the quiz runs its query on this DAO's database.
 */
public final class QuizDao {
    public final int kind;
    public final RoomDatabase database;

    public QuizDao(int kind, RoomDatabase database) {
        this.kind = kind;
        this.database = database;
    }
}

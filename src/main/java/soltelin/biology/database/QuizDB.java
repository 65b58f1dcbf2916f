/*
 * Room database declaration for the quiz data, exposing the QuizDao accessor, a shared
 * QuizDBCompanion instance and a migration from schema version 1 to 2.
 */
package soltelin.biology.database;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import data.QuizDBCompanion;
import data.QuizDao;
import data.QuizOpenDelegate;

public abstract class QuizDB extends RoomDatabase {

    public abstract QuizDao getQuizDao();

    public static final QuizDBCompanion companion = new QuizDBCompanion();

    /**
     * From version 1 to 2: creates table Question where it is missing.
     */
    public static final Migration MIGRATION = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            // Reuses the Question table statement held by QuizOpenDelegate.
            db.execSQL(QuizOpenDelegate.CREATE_QUESTION);
        }
    };
}

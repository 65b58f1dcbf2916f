/*
 * Room database implementation for QuizDB. createOpenHelper wraps a QuizOpenDelegate in a
 * RoomOpenHelper and asks the configured factory for the SQLite helper. The invalidation tracker
 * watches the Question table, and getQuizDao lazily creates a single DAO per database instance. No
 * type converters, auto-migration specs or auto-migrations are declared, and clearAllTables
 * empties Question inside a transaction.
 */
package soltelin.biology.database;

import data.QuizDao;
import data.QuizOpenDelegate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class QuizDB_Impl extends QuizDB {
    public volatile QuizDao _quizDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper checks the two hash strings against the identity hash stored in the
        // database when it opens, so they must match the schema the delegate creates.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new QuizOpenDelegate(this, 2, 0),
                "e96d0ea2b8679471f30306b903115d9e", "e1505c2d81edda38e9a0377d4d936bcb");
        final SupportSQLiteOpenHelper.Configuration _helperConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
        // The helper comes from the factory in the configuration, so the builder, not this class,
        // decides which SQLite implementation is used.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_helperConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Question is the only observed table, and the empty maps mean there are no shadow tables
        // and no views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Question");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // QuizDao is registered with an empty converter list, so Room has no converter instances
        // to supply for it.
        _typeConvertersMap.put(QuizDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread unless main-thread queries were allowed
        // in the builder.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Question`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even if the delete throws, and since the transaction was then
            // never marked successful, the delete is rolled back.
            super.endTransaction();
        }
    }

    @Override
    public QuizDao getQuizDao() {
        // Double-checked locking: the volatile field lets threads see a DAO published by another
        // thread, and the second check inside the lock stops two racing threads from each creating
        // one.
        if (_quizDao != null) {
            return _quizDao;
        } else {
            synchronized(this) {
                if(_quizDao == null) {
                    _quizDao = new QuizDao(0, this);
                }
                return _quizDao;
            }
        }
    }
}

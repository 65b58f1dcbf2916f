/*
 * RoomOpenHelper calls this delegate to build the quiz schema on a new file, to drop it, and to
 * check an existing file before use. createAllTables and onValidateSchema must describe the same
 * Question table, because a file made by one is later judged by the other.
 */
package data;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Creates, drops and checks the schema of the quiz database: table Question. RoomOpenHelper
 * writes and checks the identity hash in room_master_table.
 */
public final class QuizOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * IF NOT EXISTS lets this run on a file that already has the table without failing. quiz_id is
     * the only non-null column.
     */
    public static final String CREATE_QUESTION = "CREATE TABLE IF NOT EXISTS `Question` (`quiz_id` INTEGER NOT NULL, "
            + "`question` TEXT, `ans1` TEXT, `ans2` TEXT, `ans3` TEXT, `ans4` TEXT, `ans` TEXT, PRIMARY KEY(`quiz_id`))";

    /**
     * @param database the database this opens; Room keeps it, so nothing here reads it
     * @param kind unused; QuizDB_Impl passes 0
     */
    public QuizOpenDelegate(RoomDatabase database, int version, int kind) {
        super(version);
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(CREATE_QUESTION);
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only Question is dropped; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `Question`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        Map<String, TableInfo.Column> columns = new HashMap<>();
        // quiz_id must read back as a non-null INTEGER at primary key position 1, matching the
        // PRIMARY KEY in CREATE_QUESTION.
        columns.put("quiz_id", new TableInfo.Column("quiz_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String text : new String[] {"question", "ans1", "ans2", "ans3", "ans4", "ans"}) {
            // The six text columns are nullable and outside the key, at position 0.
            columns.put(text, new TableInfo.Column(text, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        // The empty sets mean the table is expected to have no foreign keys and no indices.
        TableInfo expected = new TableInfo("Question", columns, new HashSet<>(), new HashSet<>());
        TableInfo existing = TableInfo.read(db, "Question");
        if (!expected.equals(existing)) {
            // The message prints both descriptions so a mismatch can be compared column by column.
            return new RoomOpenHelper.ValidationResult(false, "Question(model.Question).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}

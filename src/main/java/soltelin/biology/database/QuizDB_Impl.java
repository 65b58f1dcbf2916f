package soltelin.biology.database;

import data.QuizDao;
import data.QuizOpenDelegate;

import g1.b_2;
import g1.k_2;
import g1.z_2;

import h1.a_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k1.e_2;
import k1.g_2;

@SuppressWarnings("unchecked")
public final class QuizDB_Impl extends QuizDB {
    /**
     * Volatile so a thread taking the unlocked fast path never sees a partly constructed DAO.
     */
    public volatile QuizDao _quizDao;

    @Override
    public g_2 e(b_2 config) {
        final z_2 _openCallback = new z_2(config, new QuizOpenDelegate(this, 2, 0),
                "e96d0ea2b8679471f30306b903115d9e", "e1505c2d81edda38e9a0377d4d936bcb");
        final e_2 _helperConfig = new e_2(config.a, config.b, _openCallback, false);
        final g_2 _helper = config.c.k(_helperConfig);
        return _helper;
    }

    @Override
    public k_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // No shadow tables or views exist; only the Question table is listed.
        return new k_2(this, _shadowTablesMap, _viewTables, "Question");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> i() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // QuizDao is registered with no type converters.
        _typeConvertersMap.put(QuizDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends Object>> h() {
        final HashSet<Class<? extends Object>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<a_2> f(final LinkedHashMap autoMigrationSpecs) {
        // There are no automatic migrations, so this is a fixed-size empty list.
        final List<a_2> _autoMigrations = Arrays.asList(new a_2[0]);
        return _autoMigrations;
    }

    @Override
    public QuizDao getQuizDao() {
        // The unsynchronised read skips the lock once the DAO exists.
        if (_quizDao != null) {
            return _quizDao;
        } else {
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // while this one waited.
                if(_quizDao == null) {
                    _quizDao = new QuizDao(0, this);
                }
                return _quizDao;
            }
        }
    }
}

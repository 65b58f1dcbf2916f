package soltelin.biology.database;

import data.QuizDBCompanion;
import data.QuizDao;

import g1.w;

/**
 * QuizDB_Impl supplies the concrete database and its DAO.
 */
public abstract class QuizDB extends w {

    /**
     * QuizDB_Impl creates this once and returns the same instance afterwards.
     */
    public abstract QuizDao getQuizDao();

    public static final QuizDBCompanion companion = new QuizDBCompanion();
}

package data;

/**
 * Companion object of QuizDB; nothing calls a member of it.
 */
public final class QuizDBCompanion {
}

/*
 * Mutable quiz tally that ResultsAnalysisActivity rebuilds from JSON; correctCount is kept
 * separately from answers.
 */
package model;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers given so far in one quiz and how many of them were right.
 */
public final class QuizHelper {
    public List<QuizAnswer> answers = new ArrayList<>();
    public int correctCount;
}

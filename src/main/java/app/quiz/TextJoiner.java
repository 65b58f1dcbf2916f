/*
 * Concatenates its parts with no separator, so join("a", "b") gives "ab".
 */
package app.quiz;

/**
 * Joins text parts in order.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String... parts) {
        return String.join("", parts);
    }
}

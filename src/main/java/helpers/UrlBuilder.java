/*
 * Plain concatenation with no separators added: build("p/", "cell", ".html") gives "p/cell.html".
 */
package helpers;

/**
 * Builds a page address from its three parts, in order.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String build(String prefix, String name, String suffix) {
        return prefix + name + suffix;
    }
}

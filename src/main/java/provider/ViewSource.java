/*
 * A single lookup from a ContentRequest to its target view, typed as Object.
 */
package provider;

/**
 * Gives the view that a content request is for.
 */
public interface ViewSource {
    Object getView(ContentRequest contentRequest);
}

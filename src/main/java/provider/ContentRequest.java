package provider;

/**
 * A request for the view that content goes to.
 */
public final class ContentRequest {
}

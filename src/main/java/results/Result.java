package results;

/**
 * The result of an api call.
 */
public interface Result {
}

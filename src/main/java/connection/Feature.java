package connection;

/**
 * A feature that a call type may require of a service.
 */
public class Feature {
}

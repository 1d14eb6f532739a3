package suppliers;

/**
 * The object a supplier hands out, a new one each time.
 */
public class SuppliedInstance {
}

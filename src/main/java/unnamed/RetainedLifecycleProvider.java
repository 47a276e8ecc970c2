/*
 * Each call creates a new RetainedLifecycle, so keeping one per component is up to the caller.
 */
package unnamed;

public final class RetainedLifecycleProvider {
    private RetainedLifecycleProvider() {
    }

    public static RetainedLifecycle provide() {
        return new RetainedLifecycle();
    }
}

package unnamed;

/**
 * The lifecycle of a retained component: one per retained component, nothing else so far.
 */
public final class RetainedLifecycle {
}

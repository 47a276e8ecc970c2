/*
 * Exposes a RetainedLifecycle and an ActivityBuilder that builds activity components.
 */
package unnamed;

/**
 * Lives as long as an activity's retained state; builds its activity components.
 */
public abstract class RetainedComponent {
    public abstract RetainedLifecycle lifecycleProvider();

    public abstract ActivityBuilder newActivityComponentBuilder();
}

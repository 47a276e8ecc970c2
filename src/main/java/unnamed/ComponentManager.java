package unnamed;

/**
 * Builds the application component on first use, once.
 */
public final class ComponentManager implements ComponentHolder {
    private final ComponentFactory componentFactory;
    private volatile Object component;

    public ComponentManager(ComponentFactory componentFactory) {
        this.componentFactory = componentFactory;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = componentFactory.get();
                }
            }
        }
        return component;
    }
}

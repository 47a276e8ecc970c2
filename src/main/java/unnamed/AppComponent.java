/*
 * AppActivity casts the application's component to this class to reach the retained builder.
 */
package unnamed;

/**
 * The application component: injects the application and builds the retained (per activity)
 * components.
 */
public abstract class AppComponent implements AppInjector {
    public abstract RetainedComponentBuilder retainedComponentBuilder();
}

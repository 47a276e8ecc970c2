package unnamed;

/**
 * Holds a generated component.
 */
public interface ComponentHolder {
    Object generatedComponent();
}

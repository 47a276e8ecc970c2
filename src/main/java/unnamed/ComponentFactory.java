package unnamed;

public interface ComponentFactory {
    Object get();
}

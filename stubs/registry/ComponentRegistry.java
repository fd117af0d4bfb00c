package registry;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in: the component registry that the first-commit piece app/bootstrap/ServiceInitializer looks
 * up (its library is not identified): one instance per registered type.
 */
public final class ComponentRegistry {
    private static final ComponentRegistry INSTANCE = new ComponentRegistry();

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}

// Stand-in for Forge 1.12.2 (see README).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Registers capabilities and fills their @CapabilityInject fields. */
public enum CapabilityManager {
    INSTANCE;

    private final List<Field> injectionPoints = new ArrayList<>();

    /** The loader hands in the mods' classes, as Forge's annotation scan does. */
    public void injectCapabilities(List<Class<?>> classes) {
        for (Class<?> type : classes) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(CapabilityInject.class) && Modifier.isStatic(field.getModifiers())) {
                    injectionPoints.add(field);
                }
            }
        }
    }

    /** Makes the capability and fills every static field injected with its type. */
    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        Capability<T> capability = new Capability<>(storage);
        for (Field field : injectionPoints) {
            if (field.getAnnotation(CapabilityInject.class).value() == type) {
                try {
                    field.setAccessible(true);
                    field.set(null, capability);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}

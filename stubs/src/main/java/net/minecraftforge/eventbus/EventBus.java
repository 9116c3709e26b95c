// Stands in for Forge.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus {
    private final List<Method> listeners = new ArrayList<>();

    public void register(Object target) {
        // Casts its argument to a Class and takes only that class's static listeners, while Forge
        // also accepts an instance and registers its instance methods.
        for (Method method : ((Class<?>) target).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                listeners.add(method);
            }
        }
        listeners.sort(Comparator.comparing(m -> m.getAnnotation(SubscribeEvent.class).priority()));
    }

    // Calls the listeners that take the event, highest priority first, and stops at a cancel.
    public boolean post(Event event) {
        for (Method listener : listeners) {
            if (event.isCanceled()) {
                break;
            }
            if (listener.getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return event.isCanceled();
    }
}

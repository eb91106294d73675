// Stand-in for Forge's event bus: @SubscribeEvent methods called in priority order, each for its
// event class and subclasses; once an event is cancelled only receiveCanceled listeners still run.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object owner, Method method, Class<?> type, SubscribeEvent info, int order) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Registering the same object or class twice adds its methods again, so each then runs twice
     * per post; Forge's bus ignores a target that is already registered.
     */
    @Override
    public synchronized void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            SubscribeEvent info = m.getAnnotation(SubscribeEvent.class);
            if (info == null) continue;
            if (Modifier.isStatic(m.getModifiers()) != statics) {
                throw new IllegalArgumentException("Listener " + m + " must be " + (statics ? "static" : "an instance method")
                        + " to be registered this way");
            }
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Listener " + m + " must take exactly one Event");
            }
            m.setAccessible(true);
            listeners.add(new Listener(statics ? null : target, m, m.getParameterTypes()[0], info, listeners.size()));
        }
        listeners.sort(Comparator.comparing((Listener l) -> l.info.priority()).thenComparingInt(Listener::order));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        for (Listener l : snapshot) {
            if (!l.type.isInstance(event)) continue;
            if (event.isCanceled() && !l.info.receiveCanceled()) continue;
            // A listener's exception goes straight to the caller of post, whereas Forge's bus
            // first hands it to the bus's exception handler and then rethrows.
            try {
                l.method.invoke(l.owner, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException re) throw re;
                if (e.getCause() instanceof Error err) throw err;
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }

    /** The classes and objects bound to this bus, for the launcher's report. */
    public synchronized List<String> listenerNames() {
        List<String> out = new ArrayList<>();
        for (Listener l : listeners) out.add(l.method.getDeclaringClass().getName() + "." + l.method.getName());
        return out;
    }
}

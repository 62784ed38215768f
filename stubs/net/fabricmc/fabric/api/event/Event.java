// Stand-in for Fabric API, which no registry here serves: an event that mods register listeners on.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public class Event<T> {

    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    // What the game calls to fire the event
    public List<T> listeners() {
        return listeners;
    }
}

// Stand-in for the host: hands events to the registered listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final ArrayList<Listener> listeners = new ArrayList<Listener>();
	
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}
	
	// Calls each @EventHandler method whose parameter takes the event.
	public void callEvent(Object event) throws Exception {
		for(Listener l : listeners) {
			for(Method m : l.getClass().getMethods()) {
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					m.invoke(l, event);
			}
		}
	}
}

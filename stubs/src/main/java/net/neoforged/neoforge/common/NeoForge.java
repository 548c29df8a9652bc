// Stand-in of NeoForge (not the real thing): the game event bus, which refuses mod-bus events as NeoForge does.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public class NeoForge {
	public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(eventType -> {
		if (IModBusEvent.class.isAssignableFrom(eventType))
			throw new IllegalArgumentException("This bus only accepts game events; " + eventType.getSimpleName() + " is a mod-bus event (subscribe with bus = EventBusSubscriber.Bus.MOD)");
	}).build();
}

// Stand-in of NeoForge FML (not the real thing): loads the mods on the class path as the real loader would, for one side.
package net.neoforged.fml;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLConstructModEvent;
import net.neoforged.fml.loading.ResourceScanner;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	private static List<Class<?>> modClasses;

	/**
	 * Once per process: scans the mod file, builds each @Mod class with its own bus and container,
	 * registers the @EventBusSubscriber classes for this side on the bus they name, then fires the
	 * construct, registry, capability and (on the client) menu-screen events. Returns the mod
	 * file's classes, for plug-in hosts that look for their own annotation.
	 */
	public static synchronized List<Class<?>> load(Dist dist) {
		if (modClasses != null)
			return modClasses;
		Bootstrap.bootStrap();
		List<Class<?>> classes = new ArrayList<>();
		for (String name : ResourceScanner.modClasses()) {
			try {
				classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
			} catch (ClassNotFoundException | LinkageError e) {
				throw new IllegalStateException("Cannot load " + name, e);
			}
		}
		for (Class<?> clazz : classes) {
			Mod mod = clazz.getAnnotation(Mod.class);
			if (mod != null)
				construct(clazz, new ModContainer(mod.value(), BusBuilder.builder().markerType(IModBusEvent.class).build()), dist);
		}
		for (Class<?> clazz : classes) {
			EventBusSubscriber subscriber = clazz.getAnnotation(EventBusSubscriber.class);
			if (subscriber != null && List.of(subscriber.value()).contains(dist)) {
				if (subscriber.bus() == EventBusSubscriber.Bus.GAME)
					NeoForge.EVENT_BUS.register(clazz);
				else
					for (ModContainer container : ModList.get().getMods()) {
						if (subscriber.modid().isEmpty() || subscriber.modid().equals(container.getModId()))
							container.getEventBus().register(clazz);
					}
			}
		}
		for (ModContainer container : ModList.get().getMods()) {
			FMLConstructModEvent construct = new FMLConstructModEvent();
			container.getEventBus().post(construct);
			construct.runEnqueuedWork();
		}
		for (Map.Entry<ResourceLocation, Registry<?>> registry : BuiltInRegistries.REGISTRY.entrySet())
			postToMods(new RegisterEvent(registry.getValue().key(), registry.getValue()));
		postToMods(new RegisterCapabilitiesEvent());
		if (dist == Dist.CLIENT)
			postToMods(new RegisterMenuScreensEvent());
		modClasses = List.copyOf(classes);
		return modClasses;
	}

	private static void postToMods(Event event) {
		for (ModContainer container : ModList.get().getMods())
			container.getEventBus().post(event);
	}

	/** The constructor may take the mod's bus, its container and the side, in any order. */
	private static void construct(Class<?> clazz, ModContainer container, Dist dist) {
		ModList.get().add(container);
		Constructor<?> constructor = clazz.getConstructors()[0];
		Object[] arguments = new Object[constructor.getParameterCount()];
		for (int i = 0; i < arguments.length; i++) {
			Class<?> type = constructor.getParameterTypes()[i];
			arguments[i] = type == IEventBus.class ? container.getEventBus() : type == ModContainer.class ? container : type == Dist.class ? dist : null;
			if (arguments[i] == null)
				throw new IllegalStateException(clazz.getName() + " asks for an unsupported constructor argument " + type.getName());
		}
		try {
			constructor.newInstance(arguments);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException("Failed to build mod " + container.getModId(), e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Failed to build mod " + container.getModId(), e);
		}
	}
}

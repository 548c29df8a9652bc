/*
 * Registers four sound events under the mod's namespace through a deferred register. Each holder
 * resolves only after REGISTRY has been attached to the mod event bus and the sound event registry
 * loads.
 */
package net.dalletra.kolaches.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class KolachesModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "kolaches");
	/**
	 * Each registry name equals the path of the sound's own location, so kolaches:stuffing is both
	 * the registry id and the sound id. Variable range means the hearing distance follows the
	 * volume the sound is played at.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> STUFFING = REGISTRY.register("stuffing", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("kolaches", "stuffing")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MIXER = REGISTRY.register("mixer", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("kolaches", "mixer")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ASSEMBLER = REGISTRY.register("assembler", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("kolaches", "assembler")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GRINDER = REGISTRY.register("grinder", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("kolaches", "grinder")));
}

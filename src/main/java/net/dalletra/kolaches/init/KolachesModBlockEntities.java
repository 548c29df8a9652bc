/*
 * Creates one block entity type for each of the five machine blocks, pairing the block from
 * KolachesModBlocks with its block entity constructor, and queues every type in a deferred
 * register under the "kolaches" namespace. Once the types exist, the capability handler gives each
 * of them an item handler, so neighbouring blocks can move items in and out by side.
 */
package net.dalletra.kolaches.init;

import net.dalletra.kolaches.block.entity.AssemblerBlockEntity;
import net.dalletra.kolaches.block.entity.CheeseMakerBlockEntity;
import net.dalletra.kolaches.block.entity.GrinderBlockEntity;
import net.dalletra.kolaches.block.entity.MixerBlockEntity;
import net.dalletra.kolaches.block.entity.StufferBlockEntity;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class KolachesModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "kolaches");
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CheeseMakerBlockEntity>> CHEESE_MAKER = register("cheese_maker", KolachesModBlocks.CHEESE_MAKER, CheeseMakerBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GrinderBlockEntity>> GRINDER = register("grinder", KolachesModBlocks.GRINDER, GrinderBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<MixerBlockEntity>> MIXER = register("mixer", KolachesModBlocks.MIXER, MixerBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AssemblerBlockEntity>> ASSEMBLER = register("assembler", KolachesModBlocks.ASSEMBLER, AssemblerBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<StufferBlockEntity>> STUFFER = register("stuffer", KolachesModBlocks.STUFFER, StufferBlockEntity::new);

	private static <T extends BlockEntity> DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> register(String registryname, DeferredHolder<Block, Block> block, BlockEntityType.BlockEntitySupplier<T> supplier) {
		// The block is fetched inside the supplier, so it is resolved only when the type is built
		// during registration, not when this class loads. The null argument means the type has no
		// data fixer type.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.of(supplier, block.get()).build(null));
	}

	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// Each factory casts the block entity to WorldlyContainer, so every listed block entity
		// class must implement it or the cast throws when a capability is queried. SidedInvWrapper
		// then exposes only the slots that container allows for the queried side. The .get() calls
		// are valid here because this event is posted after the registries are filled.
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK, CHEESE_MAKER.get(),
				(blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side)
		);
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK, GRINDER.get(),
				(blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side)
		);
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK, MIXER.get(),
				(blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side)
		);
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK, ASSEMBLER.get(),
				(blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side)
		);
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK, STUFFER.get(),
				(blockEntity, side) -> new SidedInvWrapper((WorldlyContainer) blockEntity, side)
		);
	}
}

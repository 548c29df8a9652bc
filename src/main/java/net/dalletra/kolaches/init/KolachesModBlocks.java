/*
 * Declares the mod's eleven blocks in a deferred register under the "kolaches" namespace, each
 * built by its own block class constructor when registration runs. KolachesModBlockEntities reads
 * the five machine holders to bind block entity types to them, and KolachesModItems reads every
 * holder to make a matching block item.
 */
package net.dalletra.kolaches.init;

import net.dalletra.kolaches.block.AssemblerBlock;
import net.dalletra.kolaches.block.CheeseMakerBlock;
import net.dalletra.kolaches.block.FruitsSaltBlock;
import net.dalletra.kolaches.block.GrinderBlock;
import net.dalletra.kolaches.block.MixerBlock;
import net.dalletra.kolaches.block.PlantPepperBlock;
import net.dalletra.kolaches.block.PlantPeppercornBlock;
import net.dalletra.kolaches.block.PlantSageBlock;
import net.dalletra.kolaches.block.PlantSpinachBlock;
import net.dalletra.kolaches.block.PlantTomatoBlock;
import net.dalletra.kolaches.block.StufferBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class KolachesModBlocks {
	/**
	 * Each name passed to register becomes the path of the block's id, so "grinder" gives
	 * kolaches:grinder. A name must be unique within this register.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("kolaches");
	/**
	 * The holders are typed DeferredBlock<Block> rather than the concrete block class. The helpers
	 * in KolachesModBlockEntities and KolachesModItems take DeferredHolder<Block, Block>, which a
	 * holder of a subtype would not match, because Java generics are invariant.
	 */
	public static final DeferredBlock<Block> FRUITS_SALT = REGISTRY.register("fruits_salt", FruitsSaltBlock::new);
	public static final DeferredBlock<Block> CHEESE_MAKER = REGISTRY.register("cheese_maker", CheeseMakerBlock::new);
	public static final DeferredBlock<Block> PLANT_SPINACH = REGISTRY.register("plant_spinach", PlantSpinachBlock::new);
	public static final DeferredBlock<Block> PLANT_PEPPERCORN = REGISTRY.register("plant_peppercorn", PlantPeppercornBlock::new);
	public static final DeferredBlock<Block> PLANT_PEPPER = REGISTRY.register("plant_pepper", PlantPepperBlock::new);
	public static final DeferredBlock<Block> PLANT_SAGE = REGISTRY.register("plant_sage", PlantSageBlock::new);
	public static final DeferredBlock<Block> GRINDER = REGISTRY.register("grinder", GrinderBlock::new);
	public static final DeferredBlock<Block> PLANT_TOMATO = REGISTRY.register("plant_tomato", PlantTomatoBlock::new);
	public static final DeferredBlock<Block> MIXER = REGISTRY.register("mixer", MixerBlock::new);
	public static final DeferredBlock<Block> ASSEMBLER = REGISTRY.register("assembler", AssemblerBlock::new);
	public static final DeferredBlock<Block> STUFFER = REGISTRY.register("stuffer", StufferBlock::new);
}

/*
 * Drives each machine from outside. place puts a machine at the origin and fills slots with put
 * commands, after runs ticks and reads every slot back as text, and tests change slots directly
 * through the item handler between runs. The cases cover a normal run, waiting on a blocked or
 * full output, restarting when the inputs change to another recipe, fuel use, reloading, and which
 * recipe wins when two match.
 */
package net.dalletra.kolaches;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.util.List;
import java.util.stream.IntStream;

import net.dalletra.kolaches.init.KolachesModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.HostRunner;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

import org.junit.jupiter.api.Test;

/** The five machines driven through the host: items put in, ticks run, slots read back. */
class MachinesTest {
	/**
	 * Every machine goes here, and place and after both look it up at this spot.
	 */
	private static final BlockPos POS = new BlockPos(0, 0, 0);
	private final HostRunner runner = new HostRunner();

	/** Places the machine at 0 0 0 and puts "slot item count" into it. */
	private IItemHandlerModifiable place(String machine, String... puts) {
		runner.run("place kolaches:" + machine + " 0 0 0");
		for (String put : puts)
			runner.run("put 0 0 0 " + put);
		// Tests use the modifiable handler to set slots directly between tick runs.
		return (IItemHandlerModifiable) runner.level.getCapability(Capabilities.ItemHandler.BLOCK, POS, null);
	}

	/** Runs the ticks, then each slot as "count id" or "-". */
	private List<String> after(int ticks) {
		runner.run("tick " + ticks);
		// The handler is fetched anew on each call, since a reload puts a new block entity at this
		// spot.
		IItemHandlerModifiable slots = (IItemHandlerModifiable) runner.level.getCapability(Capabilities.ItemHandler.BLOCK, POS, null);
		// An empty stack reads "-". Any other stack uses ItemStack.toString, which gives "count
		// id", such as "1 kolaches:flour".
		return IntStream.range(0, slots.getSlots()).mapToObj(i -> slots.getStackInSlot(i).isEmpty() ? "-" : slots.getStackInSlot(i).toString()).toList();
	}

	@Test
	void grinderTurnsSlot0IntoSlot1AfterItsDuration() {
		place("grinder", "0 minecraft:wheat 5");
		// Wheat grinds in 40 ticks, so at tick 40 nothing has changed. By tick 45, two of the five
		// wheat have become one flour, leaving 5 - 2 = 3.
		assertEquals(List.of("5 minecraft:wheat", "-"), after(40));
		assertEquals(List.of("3 minecraft:wheat", "1 kolaches:flour"), after(5));
	}

	@Test
	void cheeseMakerGivesCheddarAndTheEmptyBucket() {
		place("cheese_maker", "0 minecraft:milk_bucket 1");
		// Cheesemaking takes 80 ticks. The milk bucket then yields cheddar in slot 1 and its empty
		// bucket in slot 2.
		assertEquals(List.of("1 minecraft:milk_bucket", "-", "-"), after(80));
		assertEquals(List.of("-", "1 kolaches:cheese_cheddar", "1 minecraft:bucket"), after(5));
	}

	@Test
	void mixerMixesBaseSpiceAndFluidIntoSlot3() {
		place("mixer", "0 kolaches:flour 1", "1 kolaches:spice_salt 1", "2 minecraft:water_bucket 1");
		// With salt in slot 1 the spice-less dough_from_mixing cannot match, so the 2 dough come
		// from a recipe that takes salt.
		assertEquals(List.of("1 kolaches:flour", "1 kolaches:spice_salt", "1 minecraft:water_bucket", "-"), after(60));
		assertEquals(List.of("-", "-", "-", "2 kolaches:dough"), after(5));
	}

	@Test
	void stufferStuffsFillingWithSpiceIntoSlot3() {
		place("stuffer", "0 minecraft:beef 1", "1 kolaches:spice_sausage 1");
		// The stuffer's slot 2 stays empty throughout, and the output lands in slot 3 as 2 beef
		// sausages.
		assertEquals(List.of("1 minecraft:beef", "1 kolaches:spice_sausage", "-", "-"), after(60));
		assertEquals(List.of("-", "-", "-", "2 kolaches:sausage_beef"), after(5));
	}

	@Test
	void assemblerBurnsFuelToMakeItsOutput() {
		place("assembler", "0 kolaches:dough 1", "1 kolaches:sausage_beef 1", "4 minecraft:coal 1");
		// The coal leaves slot 4 once burning starts, before the kolache is made between tick 80
		// and tick 85.
		assertEquals(List.of("1 kolaches:dough", "1 kolaches:sausage_beef", "-", "-", "-", "-"), after(80));
		assertEquals(List.of("-", "-", "-", "-", "-", "1 kolaches:kolache_sausage_beef"), after(5));
	}

	@Test
	void assemblerWithoutFuelMakesNothing() {
		place("assembler", "0 kolaches:dough 1", "1 kolaches:sausage_beef 1");
		// 300 ticks is well past the 85 a fueled run needs, yet both inputs stay put.
		assertEquals(List.of("1 kolaches:dough", "1 kolaches:sausage_beef", "-", "-", "-", "-"), after(300));
	}

	@Test
	void grinderWaitsWhileSlot1HoldsAnotherItemOrIsFull() {
		IItemHandlerModifiable slots = place("grinder", "0 minecraft:wheat 2");
		slots.setStackInSlot(1, new ItemStack(Items.SUGAR));
		// Sugar in slot 1 is a different item from flour, so grinding waits.
		assertEquals(List.of("2 minecraft:wheat", "1 minecraft:sugar"), after(100));
		slots.setStackInSlot(1, new ItemStack(KolachesModItems.FLOUR.get(), 64));
		// A stack of 64 flour leaves no room for one more.
		assertEquals(List.of("2 minecraft:wheat", "64 kolaches:flour"), after(100));
		slots.setStackInSlot(1, ItemStack.EMPTY);
		// The output comes one tick after slot 1 clears, so the long wait did not cost a fresh 40
		// ticks.
		assertEquals(List.of("-", "1 kolaches:flour"), after(1));
	}

	@Test
	void cheeseMakerWaitsForRoomForItsOutputAndItsBucket() {
		IItemHandlerModifiable slots = place("cheese_maker", "0 kolaches:cheese_cheddar 1");
		slots.setStackInSlot(1, new ItemStack(KolachesModItems.CHEESE_CHEDDAR_WEDGE.get(), 62));
		// Cheddar gives 4 wedges, as the restart test below shows. 62 + 4 = 66 would pass 64, so
		// the machine waits.
		assertEquals(List.of("1 kolaches:cheese_cheddar", "62 kolaches:cheese_cheddar_wedge", "-"), after(45));
		slots.setStackInSlot(0, new ItemStack(Items.MILK_BUCKET));
		slots.setStackInSlot(1, ItemStack.EMPTY);
		slots.setStackInSlot(2, new ItemStack(Items.BUCKET, 16));
		// Slot 1 is now empty, but 16 buckets fill slot 2, so the milk's empty bucket has no room
		// and the cheese maker still waits.
		assertEquals(List.of("1 minecraft:milk_bucket", "-", "16 minecraft:bucket"), after(100));
	}

	@Test
	void stufferWaitsWhileSlot3HoldsAnotherItem() {
		place("stuffer", "0 minecraft:beef 1", "1 kolaches:spice_sausage 1").setStackInSlot(3, new ItemStack(KolachesModItems.SAUSAGE_PORK.get()));
		// A pork sausage in slot 3 blocks the beef sausage.
		assertEquals(List.of("1 minecraft:beef", "1 kolaches:spice_sausage", "-", "1 kolaches:sausage_pork"), after(100));
	}

	@Test
	void mixerWaitsWhileSlot3IsFull() {
		place("mixer", "0 kolaches:flour 1", "2 minecraft:water_bucket 1").setStackInSlot(3, new ItemStack(KolachesModItems.DOUGH.get(), 64));
		// There is no spice, so this is the plain dough recipe, and 64 dough leave no room for its
		// output.
		assertEquals(List.of("1 kolaches:flour", "-", "1 minecraft:water_bucket", "64 kolaches:dough"), after(100));
	}

	@Test
	void assemblerWaitsWhileSlot5IsFull() {
		place("assembler", "0 kolaches:dough 1", "1 kolaches:sausage_beef 1", "4 minecraft:coal 1").setStackInSlot(5, new ItemStack(KolachesModItems.KOLACHE_SAUSAGE_BEEF.get(), 64));
		// The coal is gone from slot 4, though nothing was made while slot 5 was full.
		assertEquals(List.of("1 kolaches:dough", "1 kolaches:sausage_beef", "-", "-", "-", "64 kolaches:kolache_sausage_beef"), after(200));
	}

	@Test
	void grinderRestartsWhenItsInputChangesToAShorterRecipe() {
		// wheat grinds in 40 ticks, sugar (test_first_match_a) in 20
		IItemHandlerModifiable slots = place("grinder", "0 minecraft:wheat 2");
		// This is five ticks into the 40-tick wheat grind.
		runner.run("tick 5");
		slots.setStackInSlot(0, new ItemStack(Items.SUGAR));
		// One sugar made salt within 25 ticks, fewer than the 40 the wheat needed.
		assertEquals(List.of("-", "1 kolaches:spice_salt"), after(25));
	}

	@Test
	void cheeseMakerRestartsWhenItsIngredientChangesToAShorterRecipe() {
		IItemHandlerModifiable slots = place("cheese_maker", "0 minecraft:milk_bucket 1");
		// This is ten ticks into the 80-tick milk.
		runner.run("tick 10");
		slots.setStackInSlot(0, new ItemStack(KolachesModItems.CHEESE_CHEDDAR.get()));
		// The cheddar becomes 4 wedges within 45 ticks, and no bucket appears because cheddar
		// leaves none.
		assertEquals(List.of("-", "4 kolaches:cheese_cheddar_wedge", "-"), after(45));
	}

	@Test
	void mixerRestartsWhenItsInputsChangeToAShorterRecipe() {
		IItemHandlerModifiable slots = place("mixer", "0 kolaches:flour 1", "2 minecraft:water_bucket 1");
		runner.run("tick 10");
		slots.setStackInSlot(0, new ItemStack(Items.APPLE, 2));
		slots.setStackInSlot(1, new ItemStack(Items.SUGAR));
		slots.setStackInSlot(2, ItemStack.EMPTY);
		// Two apples and a sugar, with no fluid, are all used up for one fruit_apple.
		assertEquals(List.of("-", "-", "-", "1 kolaches:fruit_apple"), after(45));
	}

	@Test
	void assemblerGoesOnWhenAnInputIsTakenOutAndPutBackWhileBurning() {
		IItemHandlerModifiable slots = place("assembler", "0 kolaches:dough 1", "1 kolaches:sausage_beef 1", "4 minecraft:coal 1");
		runner.run("tick 20");
		// The dough is out for one tick while the fuel keeps burning. Once it is put back, the
		// kolache is done within 85 ticks.
		slots.setStackInSlot(0, ItemStack.EMPTY);
		runner.run("tick 1");
		slots.setStackInSlot(0, new ItemStack(KolachesModItems.DOUGH.get()));
		assertEquals(List.of("-", "-", "-", "-", "-", "1 kolaches:kolache_sausage_beef"), after(85));
	}

	@Test
	void assemblerRestartsWhenItsInputsChangeToAShorterRecipeWhileBurning() {
		IItemHandlerModifiable slots = place("assembler", "0 kolaches:dough 1", "1 kolaches:sausage_beef 1", "2 kolaches:cheese_cheddar_wedge 1", "3 kolaches:fruits_pepper_green 1", "4 minecraft:coal 1");
		runner.run("tick 10");
		slots.setStackInSlot(2, ItemStack.EMPTY);
		slots.setStackInSlot(3, ItemStack.EMPTY);
		// Dropping the cheese and pepper turns the inputs into the plain beef kolache recipe. 85
		// ticks is less than the 90 that the 100-tick jalapeno recipe would still need.
		assertEquals(List.of("-", "-", "-", "-", "-", "1 kolaches:kolache_sausage_beef"), after(85));
	}

	@Test
	void assemblerStallsWhileSlot5HoldsAnotherItem() {
		IItemHandlerModifiable slots = place("assembler", "0 kolaches:dough 2", "1 kolaches:sausage_beef 2", "4 minecraft:coal 1");
		slots.setStackInSlot(5, new ItemStack(Items.WHEAT));
		// Wheat in slot 5 stalls the assembler for 200 ticks, and both inputs are kept.
		assertEquals(List.of("2 kolaches:dough", "2 kolaches:sausage_beef", "-", "-", "-", "1 minecraft:wheat"), after(200));
		slots.setStackInSlot(5, ItemStack.EMPTY);
		// Once slot 5 is cleared, one kolache is made within 85 ticks from one dough and one
		// sausage.
		assertEquals(List.of("1 kolaches:dough", "1 kolaches:sausage_beef", "-", "-", "-", "1 kolaches:kolache_sausage_beef"), after(85));
	}

	@Test
	void assemblerTakesTheNextFuelItemWhenOneBurnsOut() {
		place("assembler", "0 kolaches:dough 40", "1 kolaches:sausage_beef 40", "4 minecraft:coal 2");
		// Coal burns for 1600 ticks, so the second coal is still in slot 4 at tick 1600.
		assertEquals("1 minecraft:coal", after(1600).get(4));
		// At tick 1601 the first burn has run out and the second coal is taken.
		assertEquals("-", after(1).get(4));
		// BurnTime in the block entity's data holds the new coal's full 1600.
		assertEquals(1600, runner.level.getBlockEntity(POS).getPersistentData().getDouble("BurnTime"));
	}

	@Test
	void reloadKeepsSlotsAndProgressAndTheMachineGoesOn() {
		place("assembler", "0 kolaches:dough 2", "1 kolaches:sausage_beef 2", "4 minecraft:coal 1");
		runner.run("tick 30");
		String before = runner.run("show 0 0 0");
		BlockEntity old = runner.level.getBlockEntity(POS);
		runner.run("reload");
		// The reload builds a new block entity at this spot.
		assertNotSame(old, runner.level.getBlockEntity(POS));
		// show prints the same text for slots and progress as it did before the reload.
		assertEquals(before, runner.run("show 0 0 0"));
		// 30 ticks before the reload and 60 after make 90, past the kolache's time, so one of the
		// two kolaches is done.
		assertEquals(List.of("1 kolaches:dough", "1 kolaches:sausage_beef", "-", "-", "-", "1 kolaches:kolache_sausage_beef"), after(60));
	}

	@Test
	void firstMatchingRecipeWins() {
		// test_first_match_a (20 ticks) and _b (60 ticks), test resources, both grind sugar; a comes first by id
		place("grinder", "0 minecraft:sugar 2");
		// Sugar's winning recipe takes 20 ticks, so by tick 25 one sugar has made salt. The
		// 60-tick recipe would not be done yet.
		assertEquals(List.of("1 minecraft:sugar", "1 kolaches:spice_salt"), after(25));
	}
}

/*
 * Boots the mod through a HostRunner and checks what the boot leaves behind: the counts of the
 * mod's registry entries, each machine's block, item, block entity type, menu and slot count once
 * placed, the creative tab's order against the tab source file, where plants may stand, and how
 * the recipe data loaded, including a file that failed to parse. Each test sends text commands
 * through run, then reads the runner's world, server or boot log.
 */
package net.dalletra.kolaches;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.dalletra.kolaches.init.KolachesModRecipeTypes;
import net.dalletra.kolaches.recipe.FoodeffectsRecipe;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.HostRunner;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.junit.jupiter.api.Test;

/** What booting the mod leaves behind: registries, the creative tab, plants and the recipe data. */
class BootTest {
	/**
	 * JUnit makes a new instance for each test method by default, so every test gets a runner of
	 * its own.
	 */
	private final HostRunner runner = new HostRunner();

	/**
	 * Counts only ids in the kolaches namespace, so vanilla entries never change the numbers
	 * below.
	 */
	private static long count(Registry<?> registry) {
		return registry.keySet().stream().filter(id -> id.getNamespace().equals("kolaches")).count();
	}

	@Test
	void registriesHoldTheModAndPlacedMachinesAnswerTheItemHandler() {
		// The expected counts are, in order: blocks, items, block entity types, menus, recipe
		// types and recipe serializers. The five menus are one per machine.
		assertEquals(List.of(11L, 68L, 5L, 5L, 6L, 6L), List.of(count(BuiltInRegistries.BLOCK), count(BuiltInRegistries.ITEM), count(BuiltInRegistries.BLOCK_ENTITY_TYPE),
				count(BuiltInRegistries.MENU), count(BuiltInRegistries.RECIPE_TYPE), count(BuiltInRegistries.RECIPE_SERIALIZER)));
		// Each row is block id, menu id and slot count. The stuffer reports 4 slots, though its
		// menu binds only slots 0, 1 and 3.
		String[][] machines = {{"grinder", "grinder_gui", "2"}, {"cheese_maker", "cheese_maker_gui", "3"}, {"mixer", "mixer_gui", "4"}, {"stuffer", "sausage_maker_gui", "4"}, {"assembler", "assembler_gui", "6"}};
		// x is both the row index and the x coordinate, so each machine stands at its own spot, x
		// 0 0.
		for (int x = 0; x < machines.length; x++) {
			ResourceLocation id = ResourceLocation.fromNamespaceAndPath("kolaches", machines[x][0]);
			assertSame(BuiltInRegistries.BLOCK.get(id).asItem(), BuiltInRegistries.ITEM.get(id), machines[x][0]);
			assertTrue(BuiltInRegistries.BLOCK_ENTITY_TYPE.containsKey(id) && BuiltInRegistries.MENU.containsKey(ResourceLocation.fromNamespaceAndPath("kolaches", machines[x][1])), machines[x][0]);
			runner.run("place " + id + " " + x + " 0 0");
			// Queries the block's item handler capability with no side given.
			IItemHandler slots = runner.level.getCapability(Capabilities.ItemHandler.BLOCK, new BlockPos(x, 0, 0), null);
			assertNotNull(slots, machines[x][0]);
			assertEquals(Integer.parseInt(machines[x][2]), slots.getSlots(), machines[x][0]);
		}
	}

	@Test
	void creativeTabShowsItsItemsInListedOrderOnce() throws Exception {
		List<String> listed = new ArrayList<>();
		// Reads KolachesModTabs.java as text from a path relative to the working directory, so the
		// test must run from the project root. Group 1 is the holder class and group 2 is the
		// static field passed to accept.
		Matcher accept = Pattern.compile("accept\\((KolachesMod\\w+)\\.(\\w+)\\.get\\(\\)").matcher(Files.readString(Path.of("src/main/java/net/dalletra/kolaches/init/KolachesModTabs.java")));
		while (accept.find())
			listed.add(((DeferredHolder<?, ?>) Class.forName("net.dalletra.kolaches.init." + accept.group(1)).getField(accept.group(2)).get(null)).getId().toString());
		// The reply's first line describes the tab. Each later line starts with an item id after
		// some indentation.
		List<String> tab = runner.run("tab").lines().toList();
		assertEquals("tab kolaches:kolaches: Kolaches, icon kolaches:kolache_sausage_beef", tab.get(0));
		// Drops the header, trims the indent and keeps the first space-separated word, which is
		// the id.
		List<String> shown = tab.stream().skip(1).map(line -> line.trim().split(" ")[0]).toList();
		assertEquals(listed, shown);
		// The list and the set are the same size only if no id is shown twice.
		assertEquals(shown.size(), new HashSet<>(shown).size());
	}

	@Test
	void plantsStandOnDirtAndAreRefusedOnStone() {
		// Stone goes at 0 0 0 and dirt at 1 0 0, so each plant is tried at y 1 on top of both.
		runner.run("place minecraft:stone 0 0 0");
		runner.run("place minecraft:dirt 1 0 0");
		for (String plant : List.of("plant_spinach", "plant_peppercorn", "plant_pepper", "plant_sage", "plant_tomato")) {
			// Placing a plant on stone must be refused, and the reply then starts with "refused".
			assertTrue(runner.run("place kolaches:" + plant + " 0 1 0").startsWith("refused"), plant);
			// Every plant goes to 1 1 0 in turn, and the check right after shows that the latest
			// placement took.
			runner.run("place kolaches:" + plant + " 1 1 0");
			assertEquals("kolaches:" + plant, String.valueOf(BuiltInRegistries.BLOCK.getKey(runner.level.getBlockState(new BlockPos(1, 1, 0)).getBlock())));
		}
		// After all five refusals the spot above the stone is still air. parse without a namespace
		// gives minecraft:air.
		assertSame(BuiltInRegistries.BLOCK.get(ResourceLocation.parse("air")), runner.level.getBlockState(new BlockPos(0, 1, 0)).getBlock());
	}

	/**
	 * orElseThrow fails the test with NoSuchElementException if no recipe of that type has the
	 * path.
	 */
	private <R extends Recipe<RecipeInput>> R recipe(Supplier<RecipeType<R>> type, String path) {
		return runner.server.getRecipeManager().getAllRecipesFor(type.get()).stream().filter(holder -> holder.id().getPath().equals(path)).findFirst().orElseThrow().value();
	}

	@Test
	void recipeDataSkipsABrokenFileAndFillsTheDefaults() {
		// test_broken_grinding (a test resource) has no "output"
		List<String> errors = runner.bootLog.stream().filter(line -> line.startsWith("Couldn't parse")).toList();
		// Exactly one parse error is logged. The message includes the errors, so a failure shows
		// them.
		assertEquals(1, errors.size(), errors.toString());
		assertTrue(errors.get(0).startsWith("Couldn't parse recipe kolaches:test_broken_grinding: ") && errors.get(0).contains("output"), errors.get(0));
		// The broken file is left out of the grinding recipes rather than loaded half filled.
		assertTrue(runner.server.getRecipeManager().getAllRecipesFor(KolachesModRecipeTypes.GRINDING_TYPE.get()).stream().noneMatch(holder -> holder.id().getPath().equals("test_broken_grinding")));
		// The remaining checks read the values the test treats as defaults: a grinding duration of
		// 200, a food effect with duration 60 at level 0, and absent optional inputs for the
		// mixing spice and the third assembling filling.
		assertEquals(200.0, recipe(KolachesModRecipeTypes.GRINDING_TYPE, "spice_pepper_from_grinding").durationNumberOutput());
		FoodeffectsRecipe regeneration = recipe(KolachesModRecipeTypes.FOODEFFECTS_TYPE, "kolache_sausage_beef_cheese_from_foodeffects");
		assertEquals(List.of(60.0, 0.0), List.of(regeneration.durationNumberOutput(), regeneration.levelNumberOutput()));
		assertEquals(Optional.empty(), recipe(KolachesModRecipeTypes.MIXING_TYPE, "dough_from_mixing").spiceItemInput());
		assertEquals(Optional.empty(), recipe(KolachesModRecipeTypes.ASSEMBLING_TYPE, "kolache_sausage_beef_from_assembling").filling_3ItemInput());
	}
}

/*
 * Opens each machine's screen through the host and reads the drawn frame as text: it counts the
 * progress overlays, checks the label and closes the screen with escape. It then lists the JEI
 * categories and checks each one's header, a sample recipe's layout and its recipe count against
 * the recipe manager.
 */
package net.dalletra.kolaches;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.dalletra.kolaches.init.KolachesModRecipeTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.HostRunner;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.junit.jupiter.api.Test;

/** What the machine screens and the JEI categories draw. */
class ScreensTest {
	private final HostRunner runner = new HostRunner();

	/** The stages of the overlays named prefix + stage + ".png" in the frame, in drawing order. */
	private static List<Integer> stages(String frame, String prefix) {
		List<Integer> stages = new ArrayList<>();
		// The path must follow screens/ directly, so with the prefix progress_ the burn_progress_
		// overlays never match.
		Matcher blit = Pattern.compile("blit kolaches:textures/screens/" + prefix + "(\\d+)\\.png").matcher(frame);
		while (blit.find())
			stages.add(Integer.parseInt(blit.group(1)));
		return stages;
	}

	/** The server's data reaches the screen, read on the client's side, only once a block update sends it. */
	@Test
	void screensDrawProgressUpToTheCompletionSentAndTheLabelAndCloseOnEscape() {
		String[][] machines = {{"grinder", "Grinder"}, {"cheese_maker", "Cheese Maker"}, {"mixer", "Mixer"}, {"stuffer", "Sausage Maker"}, {"assembler", "Assembler"}};
		for (int x = 0; x < machines.length; x++) {
			runner.run("place kolaches:" + machines[x][0] + " " + x + " 0 0");
			BlockEntity machine = runner.level.getBlockEntity(new BlockPos(x, 0, 0));
			CompoundTag data = machine.getPersistentData();
			// These values are set on the server's block entity, and nothing has sent them yet.
			data.putDouble("Completion", 30);
			data.putDouble("BurnCompletion", 59);
			// The first open draws no progress stage, since the completion has not been sent.
			assertEquals(List.of(), stages(runner.run("open " + x + " 0 0"), "progress_"), machines[x][0]);
			// Key 256 is the GLFW code for escape, and it closes the screen before the reopen.
			runner.run("key 256");
			// Flag 3 is a block update plus a send to clients, which carries the new data over.
			runner.level.sendBlockUpdated(machine.getBlockPos(), machine.getBlockState(), machine.getBlockState(), 3);
			String frame = runner.run("open " + x + " 0 0");
			// Completion 30 meets only the 10, 20 and 30 stages, since each ProgressBarN procedure
			// needs at least N.
			assertEquals(List.of(10, 20, 30), stages(frame, "progress_"), frame);
			// Only the assembler, at x 4, draws burn stages. BurnCompletion 59 reaches 50 but not
			// 60.
			assertEquals(x == 4 ? List.of(10, 20, 30, 40, 50) : List.of(), stages(frame, "burn_progress_"), frame);
			// The label is drawn at 6,7, and the stuffer's label reads Sausage Maker.
			assertTrue(frame.contains("\ntext \"" + machines[x][1] + "\" at 6,7 "), frame);
			assertEquals("screen closed", runner.run("key 256"), machines[x][0]);
		}
	}

	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void jeiShowsSixCategoriesWithTheirRecipesSlotsAndDurations() {
		// A LinkedHashMap keeps the categories in the order they were printed.
		Map<String, List<String>> categories = new LinkedHashMap<>();
		List<String> recipes = null;
		// Unindented lines are category headers that start a fresh list. Lines indented by two
		// spaces are recipes added to the latest header, so the first line must be a header.
		for (String line : runner.run("jei").lines().toList()) {
			if (line.startsWith("  "))
				recipes.add(line.trim());
			else
				categories.put(line, recipes = new ArrayList<>());
		}
		// Food Effects has no catalyst. Assembling is 10 pixels taller to fit its 2x2 inputs.
		assertEquals(List.of("Food Effects 173x36 catalysts: ", "Grinding 173x36 catalysts: kolaches:grinder", "Cheesemaking 173x36 catalysts: kolaches:cheese_maker",
				"Mixing 173x36 catalysts: kolaches:mixer", "Stuffing 173x36 catalysts: kolaches:stuffer", "Assembling 173x46 catalysts: kolaches:assembler"), List.copyOf(categories.keySet()));
		// The types are in the same order as the categories, so index i pairs each category with
		// its type.
		List<RecipeType<?>> types = List.of(KolachesModRecipeTypes.FOODEFFECTS_TYPE.get(), KolachesModRecipeTypes.GRINDING_TYPE.get(), KolachesModRecipeTypes.CHEESEMAKING_TYPE.get(),
				KolachesModRecipeTypes.MIXING_TYPE.get(), KolachesModRecipeTypes.STUFFING_TYPE.get(), KolachesModRecipeTypes.ASSEMBLING_TYPE.get());
		// There is one sample per category. Ticks show as seconds at 20 per second, so the 40-tick
		// grind reads 2s. The spice-less mix shows its empty spice slot as [].
		String[] expected = {
				"kolaches:kolache_sausage_beef_from_foodeffects: INPUT@13,10 [1 kolaches:kolache_sausage_beef] text \"§9Speed 2 (30s)§r\"@36,15",
				"kolaches:flour_from_grinding: INPUT@49,10 [2 minecraft:wheat] OUTPUT@103,10 [1 kolaches:flour] text \"§82s§r\"@126,15",
				"kolaches:cheese_cheddar_from_cheesemaking: INPUT@49,10 [1 minecraft:milk_bucket] OUTPUT@103,10 [1 kolaches:cheese_cheddar] text \"§84s§r\"@126,15",
				"kolaches:dough_from_mixing: INPUT@13,10 [1 kolaches:flour] INPUT@49,10 [] INPUT@85,10 [1 minecraft:water_bucket] OUTPUT@139,10 [1 kolaches:dough] text \"§83s§r\"@110,27",
				"kolaches:sausage_beef_from_stuffing: INPUT@22,10 [1 minecraft:beef] INPUT@67,10 [1 kolaches:spice_sausage] OUTPUT@130,10 [2 kolaches:sausage_beef] text \"§83s§r\"@150,15",
				"kolaches:kolache_sausage_beef_cheese_jalapeno_from_assembling: INPUT@22,6 [1 kolaches:dough] INPUT@40,6 [1 kolaches:sausage_beef] INPUT@22,24 [1 kolaches:cheese_cheddar_wedge] INPUT@40,24 [1 kolaches:fruits_pepper_green] OUTPUT@130,15 [2 kolaches:kolache_sausage_beef_cheese_jalapeno] text \"§85s§r\"@151,20"};
		int i = 0;
		for (List<String> shown : categories.values()) {
			assertTrue(shown.contains(expected[i]), shown.toString());
			// The raw cast is needed because the list holds wildcard types. Each category must
			// show every recipe of its type.
			assertEquals(runner.server.getRecipeManager().getAllRecipesFor((RecipeType) types.get(i++)).size(), shown.size());
		}
	}
}

/*
 * Eats the beef sausage kolache through the host with food effects on and then off, and checks
 * both the item's tooltip text and where the tooltip procedure inserts its line.
 */
package net.dalletra.kolaches;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.dalletra.kolaches.init.KolachesModItems;
import net.dalletra.kolaches.procedures.EffectsTooltipsProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.server.HostRunner;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** Eating a food with a foodeffects recipe, and its tooltip. */
class FoodTest {
	private final HostRunner runner = new HostRunner();

	@Test
	void eatingAFoodGivesItsRecipeEffect() {
		assertEquals("ate kolaches:kolache_sausage_beef; effects: minecraft:speed for 30s, amplifier 1", runner.run("eat kolaches:kolache_sausage_beef"));
	}

	@Test
	void eatingGivesNoEffectWithFoodEffectsOff() {
		// The finally block turns food effects back on even when the assert fails.
		try {
			runner.run("config food_effects false");
			assertEquals("ate kolaches:kolache_sausage_beef; effects: none", runner.run("eat kolaches:kolache_sausage_beef"));
		} finally {
			runner.run("config food_effects true");
		}
	}

	@Test
	void tooltipInsertsTheEffectWithNumeralAndTimeUnderTheName() {
		// Amplifier 1 shows as II, and 30 seconds show as 0:30.
		assertEquals("Beef Sausage Kolache\nSpeed II (0:30)", runner.run("tooltip kolaches:kolache_sausage_beef"));
		List<Component> lines = new ArrayList<>(List.of(Component.literal("name"), Component.literal("lore")));
		EffectsTooltipsProcedure.execute(runner.level, new ItemStack(KolachesModItems.KOLACHE_SAUSAGE_BEEF_CHEESE.get()), lines);
		// The effect line goes in at index 1, between the name and the rest, wrapped in §9 and §r.
		// Regeneration's level 0 shows no numeral, and its 60 seconds show as 1:00.
		assertEquals(List.of("name", "§9Regeneration (1:00)§r", "lore"), lines.stream().map(Component::getString).toList());
	}
}

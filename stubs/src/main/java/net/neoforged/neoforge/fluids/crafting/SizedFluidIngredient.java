// Stand-in of NeoForge (not the real thing): a set of accepted fluids with the amount a recipe needs.
package net.neoforged.neoforge.fluids.crafting;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.fluids.FluidStack;

public final class SizedFluidIngredient {
	private final Set<ResourceLocation> fluids;
	private final int amount;

	public SizedFluidIngredient(Set<ResourceLocation> fluids, int amount) {
		this.fluids = Set.copyOf(fluids);
		this.amount = amount;
	}

	public int amount() {
		return amount;
	}

	/** The fluid is one of the set and the stack holds at least amount. */
	public boolean test(FluidStack stack) {
		return !stack.isEmpty() && fluids.contains(stack.getFluid()) && stack.getAmount() >= amount;
	}

	/** One stack of amount for each accepted fluid. */
	public FluidStack[] getFluids() {
		return fluids.stream().map(fluid -> new FluidStack(fluid, amount)).toArray(FluidStack[]::new);
	}
}

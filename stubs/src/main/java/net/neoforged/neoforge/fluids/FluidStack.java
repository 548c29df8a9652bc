// Stand-in of NeoForge (not the real thing): an amount of one fluid, named by its id.
package net.neoforged.neoforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public final class FluidStack {
	public static final FluidStack EMPTY = new FluidStack(null, 0);
	@Nullable
	private final ResourceLocation fluid;
	private final int amount;

	public FluidStack(@Nullable ResourceLocation fluid, int amount) {
		this.fluid = fluid;
		this.amount = amount;
	}

	/** Null for an empty stack. */
	@Nullable
	public ResourceLocation getFluid() {
		return isEmpty() ? null : fluid;
	}

	public int getAmount() {
		return isEmpty() ? 0 : amount;
	}

	public boolean isEmpty() {
		return fluid == null || amount <= 0;
	}
}

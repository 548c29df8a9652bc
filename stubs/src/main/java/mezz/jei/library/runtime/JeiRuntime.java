// Stand-in of JEI (not the real thing): loads plug-ins in JEI's order and reports each category's recipes as laid out and drawn.
package mezz.jei.library.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.ItemLike;

public class JeiRuntime {
	public record Category(IRecipeCategory<?> category, List<Object> recipes, List<ItemStack> catalysts) {
	}

	public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) {
	}

	private final List<Category> categories = new ArrayList<>();

	/** Creates each plug-in with its no-arg constructor, then runs the four registrations for all plug-ins, one phase at a time. */
	public static JeiRuntime load(List<Class<?>> pluginClasses) {
		JeiRuntime runtime = new JeiRuntime();
		Registration registration = runtime.new Registration();
		List<IModPlugin> plugins = new ArrayList<>();
		for (Class<?> pluginClass : pluginClasses) {
			try {
				plugins.add((IModPlugin) pluginClass.getConstructor().newInstance());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot create JEI plug-in " + pluginClass.getName(), e);
			}
		}
		// Only these four phases run, each over all plug-ins before the next, while the library
		// has further phases around and between them. An exception from a plug-in propagates and
		// ends loading, whereas the library catches and logs each plug-in's error and carries on
		// with the others.
		plugins.forEach(p -> p.registerCategories(registration));
		plugins.forEach(p -> p.registerRecipes(registration));
		plugins.forEach(p -> p.registerRecipeCatalysts(registration));
		plugins.forEach(p -> p.registerGuiHandlers(registration));
		return runtime;
	}

	public List<Category> categories() {
		return categories;
	}

	private Category category(RecipeType<?> type) {
		for (Category c : categories)
			if (c.category().getRecipeType().equals(type))
				return c;
		throw new IllegalArgumentException("No JEI category registered for " + type);
	}

	/** Everything handed to the plug-ins: the four registrations and the helpers. */
	private class Registration implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration, IGuiHandlerRegistration, IJeiHelpers, IGuiHelper {
		@Override
		public IJeiHelpers getJeiHelpers() {
			return this;
		}

		@Override
		public IGuiHelper getGuiHelper() {
			return this;
		}

		@Override
		public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
			for (IRecipeCategory<?> c : recipeCategories)
				categories.add(new Category(c, new ArrayList<>(), new ArrayList<>()));
		}

		@Override
		public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
			category(recipeType).recipes().addAll(recipes);
		}

		@Override
		public void addRecipeCatalysts(RecipeType<?> recipeType, ItemLike... ingredients) {
			for (ItemLike item : ingredients)
				category(recipeType).catalysts().add(new ItemStack(item));
		}

		/** Draws the region with the 7-argument blit. */
		@Override
		public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
			return drawable(width, height, (g, x, y) -> g.blit(texture, x, y, u, v, width, height));
		}

		/** A 16x16 drawable; item stacks are drawn with renderItem. */
		@Override
		public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
			return drawable(16, 16, (g, x, y) -> {
				// Any other ingredient draws nothing here, while the library renders every
				// registered ingredient type through its own renderer.
				if (ingredient instanceof ItemStack stack)
					g.renderItem(stack, x, y);
			});
		}

		private interface Draw {
			void draw(GuiGraphics g, int x, int y);
		}

		private static IDrawable drawable(int width, int height, Draw draw) {
			return new IDrawable() {
				public int getWidth() {
					return width;
				}

				public int getHeight() {
					return height;
				}

				public void draw(GuiGraphics g, int x, int y) {
					draw.draw(g, x, y);
				}
			};
		}
	}

	/** The slots the category lays out for the recipe, in the order it adds them (item stacks only). */
	public static <T> List<Slot> layout(IRecipeCategory<T> category, T recipe) {
		List<Slot> slots = new ArrayList<>();
		IRecipeLayoutBuilder builder = (role, x, y) -> {
			Slot slot = new Slot(role, x, y, new ArrayList<>());
			slots.add(slot);
			return new IRecipeSlotBuilder() {
				public <I> IRecipeSlotBuilder addIngredients(IIngredientType<I> type, List<I> ingredients) {
					for (I i : ingredients)
						if (i instanceof ItemStack stack)
							slot.stacks().add(stack);
					return this;
				}

				public IRecipeSlotBuilder addItemStack(ItemStack stack) {
					slot.stacks().add(stack);
					return this;
				}
			};
		};
		category.setRecipe(builder, recipe, new IFocusGroup() {
		});
		return slots;
	}

	/** What the category draws for the recipe into a fresh GuiGraphics at 0,0. */
	public static <T> GuiGraphics draw(IRecipeCategory<T> category, T recipe) {
		GuiGraphics g = new GuiGraphics();
		// The slots view is empty and the mouse is always at 0,0, unlike the library, which passes
		// the laid-out slots and the real cursor position.
		category.draw(recipe, new IRecipeSlotsView() {
		}, g, 0, 0);
		return g;
	}

	/**
	 * Per category "<title> <w>x<h> catalysts: <ids>", then per recipe
	 * "  <id>: <ROLE>@x,y [<count> <item id>, ...] ... text "<string>"@x,y ...".
	 */
	public List<String> describe() {
		List<String> lines = new ArrayList<>();
		for (Category c : categories) {
			IRecipeCategory<?> cat = c.category();
			lines.add(cat.getTitle().getString() + " " + cat.getWidth() + "x" + cat.getHeight() + " catalysts: " + c.catalysts().stream().map(s -> String.valueOf(BuiltInRegistries.ITEM.getKey(s.getItem()))).collect(Collectors.joining(", ")));
			for (Object recipe : c.recipes())
				lines.add(describe(cat, recipe));
		}
		return lines;
	}

	@SuppressWarnings("unchecked")
	private static <T> String describe(IRecipeCategory<T> category, Object recipe) {
		StringBuilder line = new StringBuilder("  ").append(recipe instanceof RecipeHolder<?> holder ? holder.id() : recipe).append(":");
		for (Slot slot : layout(category, (T) recipe))
			line.append(" ").append(slot.role()).append("@").append(slot.x()).append(",").append(slot.y()).append(" [").append(ids(slot.stacks())).append("]");
		for (GuiGraphics.Text text : draw(category, (T) recipe).strings())
			line.append(" text \"").append(text.text()).append("\"@").append(text.x()).append(",").append(text.y());
		return line.toString();
	}

	private static String ids(List<ItemStack> stacks) {
		return stacks.stream().map(s -> s.getCount() + " " + BuiltInRegistries.ITEM.getKey(s.getItem())).collect(Collectors.joining(", "));
	}
}

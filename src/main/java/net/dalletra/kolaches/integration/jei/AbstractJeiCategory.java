/*
 * Base for the mod's JEI recipe categories. It stores the recipe type, translated title,
 * background drawable and icon, and turns JEI's callbacks into two simpler abstract hooks. JEI
 * calls setRecipe with a focus group, which is dropped before the two-argument subclass version
 * runs. The draw method paints the background first, so the subclass's text lands on top of it.
 * Width and height come from the background, so the texture region a subclass constructor picks
 * also sets the category's size. Subclasses build their constructor arguments with the static
 * background, icon and catalysts helpers.
 */
package net.dalletra.kolaches.integration.jei;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public abstract class AbstractJeiCategory<T> implements IRecipeCategory<T> {
    private final RecipeType<T> recipeType;
    private final Component title;
    private final IDrawable background;
    private final IDrawable icon;

    public AbstractJeiCategory(RecipeType<T> recipeType, String title, IDrawable background, IDrawable icon) {
        this.recipeType = recipeType;
        // The title is a translation key, so "assembling" becomes jei.kolaches.assembling and is
        // resolved from the lang files.
        this.title = Component.translatable("jei.kolaches." + title);
        this.background = background;
        this.icon = icon;
    }

    protected static IDrawable background(IGuiHelper helper, String id, int u, int v, int width, int height) {
        // Textures live in the kolaches namespace under textures/screens, so id "mixer_jei" maps
        // to kolaches:textures/screens/mixer_jei.png; u, v, width and height then select the
        // region of that image that is drawn.
        ResourceLocation bid = ResourceLocation.fromNamespaceAndPath("kolaches", "textures/screens/" + id + ".png");
        return helper.createDrawable(bid, u, v, width, height);
    }

    protected static IDrawable icon(IGuiHelper helper, ItemLike item) {
        return helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(item));
    }

    public final RecipeType<T> getRecipeType() {
        return this.recipeType;
    }

    public abstract Item[] getCatalysts();

    protected static Item[] catalysts(Item... items) {
        return items;
    }

    public final Component getTitle() {
        return this.title;
    }

    public final IDrawable getIcon() {
        return this.icon;
    }

    public final int getWidth() {
        return this.background.getWidth();
    }

    public final int getHeight() {
        return this.background.getHeight();
    }

    public final void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses) {
        this.setRecipe(builder, recipe);
    }

    public abstract void setRecipe(IRecipeLayoutBuilder builder, T recipe);

    public final void draw(T recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        this.background.draw(guiGraphics);
        this.draw(recipe, guiGraphics, mouseX, mouseY);
    }

    public abstract void draw(T recipe, GuiGraphics guiGraphics, double mouseX, double mouseY);
}

/*
 * JEI category listing which food items grant which status effect, with no machine behind it:
 * getCatalysts returns an empty array and the tab icon is a potion. Each recipe fills a single
 * input slot and adds no output slot. It then draws one line of text giving the effect's
 * translated name, its level and its duration.
 */
package net.dalletra.kolaches.integration.jei;

import java.text.DecimalFormat;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;

import net.dalletra.kolaches.init.KolachesModRecipeTypes;
import net.dalletra.kolaches.recipe.FoodeffectsRecipe;
import net.dalletra.kolaches.recipe.RecipeUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;

public class FoodeffectsJeiCategory extends AbstractJeiCategory<RecipeHolder<FoodeffectsRecipe>> {

    public FoodeffectsJeiCategory(IGuiHelper helper) {
        super(RecipeType.createFromVanilla(KolachesModRecipeTypes.FOODEFFECTS_TYPE.get()), "foodeffects",
                background(helper, "effects_jei", 0, 0, 173, 36), icon(helper, Items.POTION));
    }

    @Override
    public Item[] getCatalysts() {
        // Calling the varargs helper with no arguments yields a zero-length array, so no block is
        // offered as a catalyst.
        return catalysts();
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<FoodeffectsRecipe> recipe) {
        builder.addSlot(RecipeIngredientRole.INPUT, 13, 10).addIngredients(VanillaTypes.ITEM_STACK, RecipeUtils.getItemStacks(recipe.value().foodItemInput()));
    }

    @Override
    public void draw(RecipeHolder<FoodeffectsRecipe> recipe, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Example: effect "minecraft:speed" becomes key effect.minecraft.speed, and getString
        // resolves it to display text before it is wrapped in the literal. Level 0 prints "1". A
        // duration of 200 prints "200s" because it is formatted as stored, with no division by 20
        // and no Math.ceil.
        Font font = Minecraft.getInstance().font;
        // effect id "ns:name" becomes translation key "effect.ns.name"; level is shown one-based
        guiGraphics.drawString(font, Component.literal("§9" + Component.translatable("effect." + (RecipeUtils.unwrap(recipe.value().effectTextOutput(), String.class, "")).replaceAll(":", ".")).getString() + " " + new DecimalFormat("##").format(RecipeUtils.unwrap(recipe.value().levelNumberOutput(), Double.class, 0D) + 1) + " (" + new DecimalFormat("####s").format((RecipeUtils.unwrap(recipe.value().durationNumberOutput(), Double.class, 0D))) + ")" + "§r"), 36, 15, 6792539, false);
    }
}

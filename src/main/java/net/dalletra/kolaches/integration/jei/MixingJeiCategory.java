/*
 * JEI category for mixing recipes, with three input slots for base, spice and fluid items, one
 * output slot and the mixing time, on a 173 by 36 region of the mixer_jei texture. Each input slot
 * takes all the stacks RecipeUtils.getItemStacks returns for its recipe input, letting JEI cycle
 * through them. The output shows the recipe's "output" stack. The mixer block is both the icon and
 * the only catalyst.
 */
package net.dalletra.kolaches.integration.jei;

import java.text.DecimalFormat;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;

import net.dalletra.kolaches.init.KolachesModBlocks;
import net.dalletra.kolaches.init.KolachesModRecipeTypes;
import net.dalletra.kolaches.recipe.MixingRecipe;
import net.dalletra.kolaches.recipe.RecipeUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeHolder;

public class MixingJeiCategory extends AbstractJeiCategory<RecipeHolder<MixingRecipe>> {

    public MixingJeiCategory(IGuiHelper helper) {
        super(RecipeType.createFromVanilla(KolachesModRecipeTypes.MIXING_TYPE.get()), "mixing",
                background(helper, "mixer_jei", 0, 0, 173, 36),
                icon(helper, KolachesModBlocks.MIXER.get().asItem()));
    }

    @Override
    public Item[] getCatalysts() {
        return catalysts(KolachesModBlocks.MIXER.get().asItem());
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<MixingRecipe> recipe) {
        // The inputs sit 36 pixels apart on one row, at x 13, 49 and 85, with the output further
        // right at 139 on the same row.
        builder.addSlot(RecipeIngredientRole.INPUT, 13, 10).addIngredients(VanillaTypes.ITEM_STACK, RecipeUtils.getItemStacks(recipe.value().baseItemInput()));
        builder.addSlot(RecipeIngredientRole.INPUT, 49, 10).addIngredients(VanillaTypes.ITEM_STACK, RecipeUtils.getItemStacks(recipe.value().spiceItemInput()));
        builder.addSlot(RecipeIngredientRole.INPUT, 85, 10).addIngredients(VanillaTypes.ITEM_STACK, RecipeUtils.getItemStacks(recipe.value().fluidItemInput()));
        builder.addSlot(RecipeIngredientRole.OUTPUT, 139, 10).addItemStack(recipe.value().getItemStackResult("output"));
    }

    @Override
    public void draw(RecipeHolder<MixingRecipe> recipe, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // The time label sits at 110, 27, lower than in the single-row categories. 100 ticks gives
        // exactly 5, which Math.ceil leaves unchanged, so it prints "5s".
        Font font = Minecraft.getInstance().font;
        // duration is in ticks, shown in seconds
        guiGraphics.drawString(font, Component.literal("§8" + new DecimalFormat("####s").format(Math.ceil((RecipeUtils.unwrap(recipe.value().durationNumberOutput(), Double.class, 0D)) / 20D)) + "§r"), 110, 27, 6792539, false);
    }
}

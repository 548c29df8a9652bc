/*
 * JEI category for grinding recipes, with one input slot, one output slot and the grinding time,
 * on a 173 by 36 region of the grinder_jei texture. The input slot receives every stack
 * RecipeUtils.getItemStacks gives for the recipe's ingredient, so JEI can cycle through them. The
 * output shows the recipe's "output" result stack. The grinder block is both the tab icon and the
 * only catalyst.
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
import net.dalletra.kolaches.recipe.GrindingRecipe;
import net.dalletra.kolaches.recipe.RecipeUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeHolder;

public class GrindingJeiCategory extends AbstractJeiCategory<RecipeHolder<GrindingRecipe>> {

    public GrindingJeiCategory(IGuiHelper helper) {
        super(RecipeType.createFromVanilla(KolachesModRecipeTypes.GRINDING_TYPE.get()), "grinding",
                background(helper, "grinder_jei", 0, 0, 173, 36),
                icon(helper, KolachesModBlocks.GRINDER.get().asItem()));
    }

    @Override
    public Item[] getCatalysts() {
        return catalysts(KolachesModBlocks.GRINDER.get().asItem());
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<GrindingRecipe> recipe) {
        builder.addSlot(RecipeIngredientRole.INPUT, 49, 10).addIngredients(VanillaTypes.ITEM_STACK, RecipeUtils.getItemStacks(recipe.value().ingredientItemInput()));
        // Both slots share y 10, so the input and output sit on one row, 54 pixels apart.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 103, 10).addItemStack(recipe.value().getItemStackResult("output"));
    }

    @Override
    public void draw(RecipeHolder<GrindingRecipe> recipe, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // With 45 ticks the value is 2.25 seconds; Math.ceil makes it 3 and the pattern prints
        // "3s". The label is drawn at 126, 15 with no shadow.
        Font font = Minecraft.getInstance().font;
        // duration is in ticks, shown in seconds
        guiGraphics.drawString(font, Component.literal("§8" + new DecimalFormat("####s").format(Math.ceil((RecipeUtils.unwrap(recipe.value().durationNumberOutput(), Double.class, 0D)) / 20D)) + "§r"), 126, 15, 6792539, false);
    }
}

/*
 * JEI category for stuffing recipes, with filling and spice inputs, one output slot and the
 * processing time, drawn over a 173 by 36 region of the sausage_maker_jei texture. Both inputs
 * list every stack RecipeUtils.getItemStacks returns for the matching recipe input. The output is
 * the recipe's "output" result. The stuffer block is both the tab icon and the only catalyst.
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
import net.dalletra.kolaches.recipe.RecipeUtils;
import net.dalletra.kolaches.recipe.StuffingRecipe;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeHolder;

public class StuffingJeiCategory extends AbstractJeiCategory<RecipeHolder<StuffingRecipe>> {

    public StuffingJeiCategory(IGuiHelper helper) {
        super(RecipeType.createFromVanilla(KolachesModRecipeTypes.STUFFING_TYPE.get()), "stuffing",
                background(helper, "sausage_maker_jei", 0, 0, 173, 36),
                icon(helper, KolachesModBlocks.STUFFER.get().asItem()));
    }

    @Override
    public Item[] getCatalysts() {
        return catalysts(KolachesModBlocks.STUFFER.get().asItem());
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<StuffingRecipe> recipe) {
        // The filling slot is placed at x 22 and the spice slot at x 67 on row y 10, and the
        // output sits at x 130 on that same row.
        builder.addSlot(RecipeIngredientRole.INPUT, 22, 10).addIngredients(VanillaTypes.ITEM_STACK, RecipeUtils.getItemStacks(recipe.value().fillingItemInput()));
        builder.addSlot(RecipeIngredientRole.INPUT, 67, 10).addIngredients(VanillaTypes.ITEM_STACK, RecipeUtils.getItemStacks(recipe.value().spiceItemInput()));
        builder.addSlot(RecipeIngredientRole.OUTPUT, 130, 10).addItemStack(recipe.value().getItemStackResult("output"));
    }

    @Override
    public void draw(RecipeHolder<StuffingRecipe> recipe, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // A 61-tick duration is 3.05 seconds, which Math.ceil lifts to 4, printing "4s". The label
        // is drawn at 150, 15 without a shadow.
        Font font = Minecraft.getInstance().font;
        // duration is in ticks, shown in seconds
        guiGraphics.drawString(font, Component.literal("§8" + new DecimalFormat("####s").format(Math.ceil((RecipeUtils.unwrap(recipe.value().durationNumberOutput(), Double.class, 0D)) / 20D)) + "§r"), 150, 15, 6792539, false);
    }
}

/*
 * JEI category for assembling recipes, with four input slots in a two-by-two grid, one output slot
 * and the craft time, over a 173 by 46 texture region. Each input slot gets every stack
 * RecipeUtils.getItemStacks yields for its recipe input, so JEI can cycle through the
 * alternatives. The output is the stack the recipe reports under the "output" key. The assembler
 * block is both the tab icon and the only catalyst.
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
import net.dalletra.kolaches.recipe.AssemblingRecipe;
import net.dalletra.kolaches.recipe.RecipeUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeHolder;

public class AssemblingJeiCategory extends AbstractJeiCategory<RecipeHolder<AssemblingRecipe>> {

    public AssemblingJeiCategory(IGuiHelper helper) {
        super(RecipeType.createFromVanilla(KolachesModRecipeTypes.ASSEMBLING_TYPE.get()),
                "assembling", background(helper, "assembler_jei", 0, 0, 173, 46),
                icon(helper, KolachesModBlocks.ASSEMBLER.get().asItem()));
    }

    @Override
    public Item[] getCatalysts() {
        return catalysts(KolachesModBlocks.ASSEMBLER.get().asItem());
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, RecipeHolder<AssemblingRecipe> recipe) {
        // Slot x and y are pixel offsets into the background; the dough slot sits top left, and
        // the three filling slots take the other grid cells at x 40 and y 24.
        builder.addSlot(RecipeIngredientRole.INPUT, 22, 6).addIngredients(VanillaTypes.ITEM_STACK, RecipeUtils.getItemStacks(recipe.value().doughItemInput()));
        builder.addSlot(RecipeIngredientRole.INPUT, 40, 6).addIngredients(VanillaTypes.ITEM_STACK, RecipeUtils.getItemStacks(recipe.value().filling_1ItemInput()));
        builder.addSlot(RecipeIngredientRole.INPUT, 22, 24).addIngredients(VanillaTypes.ITEM_STACK, RecipeUtils.getItemStacks(recipe.value().filling_2ItemInput()));
        builder.addSlot(RecipeIngredientRole.INPUT, 40, 24).addIngredients(VanillaTypes.ITEM_STACK, RecipeUtils.getItemStacks(recipe.value().filling_3ItemInput()));
        builder.addSlot(RecipeIngredientRole.OUTPUT, 130, 15).addItemStack(recipe.value().getItemStackResult("output"));
    }

    @Override
    public void draw(RecipeHolder<AssemblingRecipe> recipe, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Worked example: 50 ticks gives 2.5, Math.ceil rounds it up to 3, and the "####s" pattern
        // prints "3s". If unwrap falls back to the passed 0D default, the text reads "0s". The
        // label is drawn at 151, 20 without a shadow.
        Font font = Minecraft.getInstance().font;
        // duration is in ticks, shown in seconds
        guiGraphics.drawString(font, Component.literal("§8" + new DecimalFormat("####s").format(Math.ceil((RecipeUtils.unwrap(recipe.value().durationNumberOutput(), Double.class, 0D)) / 20D)) + "§r"), 151, 20, 6792539, false);
    }
}

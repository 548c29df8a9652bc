// Stand-in of Minecraft 1.21.1 (not the real thing): the server, holding the recipes and the command dispatcher.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
	private final RecipeManager recipeManager = new RecipeManager();
	private final Commands commands = new Commands();

	public RecipeManager getRecipeManager() {
		return recipeManager;
	}

	public Commands getCommands() {
		return commands;
	}
}

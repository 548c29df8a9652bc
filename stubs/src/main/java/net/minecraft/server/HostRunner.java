// Stand-in of the Minecraft 1.21.1 host (not the real thing): boots the mod as the loader would, makes a server's level
// and the client's level, each with its player, then carries out one command a line from standard input and prints
// what happened.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mezz.jei.api.JeiPlugin;
import mezz.jei.library.runtime.JeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.ResourceScanner;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.items.IItemHandler;

public class HostRunner {
	public static final String USAGE = "commands: place <block> <x> <y> <z> | put <x> <y> <z> <slot> <item> <count> | tick <n> | show <x> <y> <z> | open <x> <y> <z> | key <code> | eat <item> | tooltip <item> | tab | jei | config <key> <value> | reload";
	public final MinecraftServer server = new MinecraftServer();
	/** What the client sees: block changes and block entity update packets the server sent. */
	public final ClientLevel clientLevel = new ClientLevel(server);
	public final ServerLevel level = new ServerLevel(server, clientLevel);
	public final Player player = new Player(level, "Dev");
	public final JeiRuntime jei;
	/** What booting printed: recipe files that failed, and the summary line. */
	public final List<String> bootLog = new ArrayList<>();

	/** Boots the mod (once per process), loads the recipes into a new server, and makes the levels with their players. */
	public HostRunner() {
		List<Class<?>> modClasses = ModLoader.load(Dist.CLIENT);
		List<RecipeHolder<?>> recipes = loadRecipes();
		server.getRecipeManager().replaceRecipes(recipes);
		Minecraft.getInstance().level = clientLevel;
		Minecraft.getInstance().player = new Player(clientLevel, "Dev");
		Minecraft.getInstance().setScreen(null);
		jei = JeiRuntime.load(modClasses.stream().filter(clazz -> clazz.isAnnotationPresent(JeiPlugin.class)).toList());
		Map<String, Integer> entries = new TreeMap<>();
		for (Map.Entry<ResourceLocation, Registry<?>> registry : BuiltInRegistries.REGISTRY.entrySet()) {
			long count = registry.getValue().keySet().stream().filter(id -> !id.getNamespace().equals("minecraft")).count();
			if (count > 0)
				entries.put(registry.getKey().getPath(), (int) count);
		}
		Map<String, Integer> recipesPerType = new TreeMap<>();
		recipes.forEach(holder -> recipesPerType.merge(String.valueOf(BuiltInRegistries.RECIPE_TYPE.getKey(holder.value().getType())), 1, Integer::sum));
		bootLog.add("loaded " + ModList.get().getMods().stream().map(ModContainer::getModId).toList() + ": entries " + entries + ", recipes " + recipesPerType);
	}

	public static void main(String[] args) throws IOException {
		HostRunner runner = new HostRunner();
		runner.bootLog.forEach(System.out::println);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.isBlank() && !line.startsWith("#"))
				System.out.println("> " + line + "\n" + runner.run(line));
		}
	}

	/** Every data/<ns>/recipe/*.json, decoded by the serializer its "type" names; a file that fails is reported and skipped. */
	private List<RecipeHolder<?>> loadRecipes() {
		List<RecipeHolder<?>> recipes = new ArrayList<>();
		for (String name : ResourceScanner.find("data", ".json")) {
			String[] parts = name.split("/", 4);
			if (parts.length < 4 || !parts[2].equals("recipe"))
				continue;
			ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[1], parts[3].substring(0, parts[3].length() - ".json".length()));
			try (Reader reader = new InputStreamReader(HostRunner.class.getClassLoader().getResourceAsStream(name), StandardCharsets.UTF_8)) {
				JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
				RecipeSerializer<?> serializer = json.has("type") ? BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString())) : null;
				DataResult<? extends Recipe<?>> recipe = serializer == null ? DataResult.error(() -> "Unknown recipe type " + json.get("type")) : serializer.codec().codec().parse(json);
				if (recipe.error().isPresent())
					bootLog.add("Couldn't parse recipe " + id + ": " + recipe.error().get().message());
				else
					recipes.add(new RecipeHolder<>(id, recipe.getOrThrow()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			} catch (RuntimeException e) {
				bootLog.add("Couldn't parse recipe " + id + ": " + e.getMessage());
			}
		}
		return recipes;
	}

	/** Carries out one command line and returns what it printed. */
	public String run(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			return switch (w[0]) {
				case "place" -> place(w[1], pos(w, 2));
				case "put" -> put(pos(w, 1), Integer.parseInt(w[4]), item(w[5]), Integer.parseInt(w[6]));
				case "tick" -> tick(Integer.parseInt(w[1]));
				case "show" -> show(pos(w, 1));
				case "open" -> open(pos(w, 1));
				case "key" -> key(Integer.parseInt(w[1]));
				case "eat" -> eat(item(w[1]));
				case "tooltip" -> tooltip(item(w[1]));
				case "tab" -> tab();
				case "jei" -> String.join("\n", jei.describe());
				case "config" -> config(w[1], w[2]);
				case "reload" -> reload();
				default -> USAGE;
			};
		} catch (ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
			return (e.getMessage() == null || e instanceof ArrayIndexOutOfBoundsException ? "" : e.getMessage() + "\n") + USAGE;
		}
	}

	private static BlockPos pos(String[] w, int from) {
		return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	private static Item item(String id) {
		ResourceLocation location = ResourceLocation.parse(id);
		if (!BuiltInRegistries.ITEM.containsKey(location))
			throw new IllegalArgumentException("Unknown item " + id);
		return BuiltInRegistries.ITEM.get(location);
	}

	/** As a player placing the block: refused where it cannot stand. */
	private String place(String id, BlockPos pos) {
		Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id));
		if (block == null)
			throw new IllegalArgumentException("Unknown block " + id);
		// A player's placement in Minecraft takes the block's getStateForPlacement result and then
		// calls setPlacedBy; this places the default state and skips both.
		BlockState state = block.defaultBlockState();
		if (!state.canSurvive(level, pos))
			return "refused: " + id + " cannot stand at " + pos + " (on " + level.getBlockState(pos.below()).getBlock() + ")";
		level.setBlock(pos, state, 3);
		return "placed " + state + " at " + pos;
	}

	/** Into the slot through the block's item-handler capability. */
	private String put(BlockPos pos, int slot, Item item, int count) {
		IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
		if (handler == null)
			return "no item handler at " + pos;
		if (slot < 0 || slot >= handler.getSlots())
			return "no slot " + slot + " at " + pos;
		ItemStack rest = handler.insertItem(slot, new ItemStack(item, count), false);
		return rest.getCount() == count ? "slot " + slot + " refused " + count + " " + item : "put " + (count - rest.getCount()) + " " + item + " into slot " + slot + (rest.isEmpty() ? "" : ", " + rest.getCount() + " left over");
	}

	private String tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			level.tick();
		return "ticked " + ticks + " (game time " + level.getGameTime() + ")";
	}

	private String show(BlockPos pos) {
		StringBuilder out = new StringBuilder(level.getBlockState(pos).toString());
		IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
		for (int slot = 0; handler != null && slot < handler.getSlots(); slot++)
			out.append("\nslot ").append(slot).append(": ").append(handler.getStackInSlot(slot).isEmpty() ? "empty" : handler.getStackInSlot(slot));
		BlockEntity blockEntity = level.getBlockEntity(pos);
		if (blockEntity != null)
			out.append("\ndata: ").append(blockEntity.getPersistentData());
		return out.toString();
	}

	/** As leaving the world and coming back: every block entity is saved and loaded into a new one of its type. */
	private String reload() {
		Minecraft.getInstance().player.closeContainer();
		player.closeContainer();
		for (BlockEntity old : level.blockEntities()) {
			// On world load Minecraft picks the type from the saved id through
			// BlockEntity.loadStatic; here the old entity's type is reused.
			BlockEntity loaded = old.getType().create(old.getBlockPos(), old.getBlockState());
			loaded.loadWithComponents(old.saveWithFullMetadata(level.registryAccess()), level.registryAccess());
			level.setBlockEntity(loaded);
		}
		return "reloaded " + level.blockEntities().size() + " block entities";
	}

	/** The server's player uses the block; when the client's screen opens, renders one frame of it: every blit, slot item and text. */
	private String open(BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		state.useWithoutItem(level, player, new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), Direction.UP, pos));
		if (Minecraft.getInstance().screen == null)
			return "nothing opened at " + pos;
		GuiGraphics graphics = new GuiGraphics();
		// Minecraft renders a screen every frame with the real mouse position and partial tick;
		// here one frame is drawn with zeros.
		Minecraft.getInstance().screen.render(graphics, 0, 0, 0);
		StringBuilder out = new StringBuilder("screen " + Minecraft.getInstance().screen.getClass().getSimpleName() + ": " + Minecraft.getInstance().screen.getTitle().getString());
		graphics.blits().forEach(blit -> out.append("\nblit ").append(blit.texture()).append(" at ").append(blit.x()).append(",").append(blit.y()).append(" ").append(blit.width()).append("x").append(blit.height()).append(blit.exists() ? "" : " (missing texture)"));
		graphics.items().forEach(item -> out.append("\nitem ").append(item.stack()).append(" at ").append(item.x()).append(",").append(item.y()));
		graphics.strings().forEach(text -> out.append("\ntext \"").append(text.text()).append("\" at ").append(text.x()).append(",").append(text.y()).append(" colour ").append(String.format("#%08X", text.color())));
		return out.toString();
	}

	private String key(int code) {
		if (Minecraft.getInstance().screen == null)
			return "no screen open";
		Minecraft.getInstance().screen.keyPressed(code, 0, 0);
		return Minecraft.getInstance().screen == null ? "screen closed" : "screen still open";
	}

	/** The player eats one; what is not food is refused. */
	private String eat(Item item) {
		if (item.getFoodProperties() == null)
			return "refused: " + item + " is not food";
		// In Minecraft eating lasts the item's use duration in ticks before it completes; here it
		// completes at once, with no ticks passing.
		player.startUsingItem(new ItemStack(item));
		player.completeUsingItem();
		List<String> effects = player.getActiveEffects().stream().map(MobEffectInstance::toString).toList();
		return "ate " + item + "; effects: " + (effects.isEmpty() ? "none" : String.join(", ", effects));
	}

	private String tooltip(Item item) {
		ItemStack stack = new ItemStack(item);
		List<Component> lines = new ArrayList<>(List.of(stack.getHoverName()));
		NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
		return String.join("\n", lines.stream().map(line -> line.getString().replaceAll("§.", "")).toList());
	}

	private String tab() {
		StringBuilder out = new StringBuilder();
		for (Map.Entry<ResourceLocation, CreativeModeTab> entry : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()) {
			CreativeModeTab tab = entry.getValue();
			out.append("tab ").append(entry.getKey()).append(": ").append(tab.getDisplayName().getString()).append(", icon ").append(tab.getIconItem().getItem());
			tab.getDisplayItems().forEach(stack -> out.append("\n  ").append(stack.getItem()).append(" (").append(stack.getHoverName().getString()).append(")"));
		}
		return out.toString();
	}

	/** Sets a registered config value by its path, parsed as its default's type. */
	@SuppressWarnings("unchecked")
	private String config(String path, String value) {
		for (ModContainer container : ModList.get().getMods()) {
			for (ModConfig config : container.getConfigs()) {
				ModConfigSpec.ConfigValue<Object> configValue = (ModConfigSpec.ConfigValue<Object>) ((ModConfigSpec) config.spec()).getValues().get(path);
				if (configValue != null) {
					if (configValue.getDefault() instanceof Boolean && !value.equals("true") && !value.equals("false"))
						throw new IllegalArgumentException(path + " takes true or false");
					configValue.set(configValue.getDefault() instanceof Boolean ? Boolean.valueOf(value) : value);
					return container.getModId() + " " + path + " = " + configValue.get();
				}
			}
		}
		return "no config value " + path;
	}
}

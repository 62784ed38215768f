/*
 * Builds the client-side /lorvenia command: it adds or removes item ids that are typed or taken
 * from the held stack, lists them, opens the settings screen, and saves, loads, lists and opens
 * named config snapshots through ConfigManager. Handlers change LorveNiaClient.config and
 * LorveNiaClient.settings directly. Three suggestion providers supply tab completion from all ids
 * in class_7923.field_41178, from the current entries and from saved config names. Handlers return
 * 1 as success and 0 when the input can't be acted on, but a duplicate add or a remove that finds
 * nothing still returns 1.
 */
package com.lorvenia.command;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommandManager.literal;

import com.lorvenia.LorveNiaClient;
import com.lorvenia.config.ConfigManager;
import com.lorvenia.config.HudEntry;
import com.lorvenia.hud.SettingsScreen;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public class LorveNiaCommand {
    
    /**
     * Lowercases what has been typed so far and suggests, in sorted order, every id whose string
     * contains it anywhere, not only at the start; for example, typing "ore" also matches ids with
     * "ore" in the middle.
     */
    private static final SuggestionProvider<FabricClientCommandSource> ALL_ITEMS = (ctx, builder) -> {
        String remaining = builder.getRemaining().toLowerCase();
        class_7923.field_41178.method_10235().stream()
            .map(class_2960::toString)
            .filter(id -> id.contains(remaining))
            .sorted()
            .forEach(builder::suggest);
        return builder.buildFuture();
    };
    
    /**
     * Suggests only ids already in the config, so completion for remove offers entries that exist;
     * the stored ids are matched as they are, without lowercasing.
     */
    private static final SuggestionProvider<FabricClientCommandSource> HUD_ITEMS = (ctx, builder) -> {
        String remaining = builder.getRemaining().toLowerCase();
        LorveNiaClient.config.getEntries().stream()
            .map(HudEntry::getItemId)
            .filter(id -> id.contains(remaining))
            .sorted()
            .forEach(builder::suggest);
        return builder.buildFuture();
    };
    
    /**
     * Ignores case on both sides, and keeps the order ConfigManager returns because nothing sorts
     * the list.
     */
    private static final SuggestionProvider<FabricClientCommandSource> CONFIG_NAMES = (ctx, builder) -> {
        String remaining = builder.getRemaining().toLowerCase();
        ConfigManager.listConfigs().stream()
            .filter(name -> name.toLowerCase().contains(remaining))
            .forEach(builder::suggest);
        return builder.buildFuture();
    };
    
    /**
     * Both add and remove have two forms: with a greedy argument that takes the rest of the line,
     * or bare, which uses the held item. The config names use word(), so each must be a single
     * unquoted word; save offers no suggestions because it normally takes a new name.
     */
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(
            literal("lorvenia")
                .then(literal("add")
                    .then(argument("item", StringArgumentType.greedyString())
                        .suggests(ALL_ITEMS)
                        .executes(ctx -> {
                            // Trimmed so that leading or trailing spaces in the rest of the line
                            // are not stored as part of the id.
                            String itemId = StringArgumentType.getString(ctx, "item").trim();
                            return addItem(ctx.getSource(), itemId);
                        }))
                    .executes(ctx -> addHeldItem(ctx.getSource())))
                .then(literal("remove")
                    .then(argument("item", StringArgumentType.greedyString())
                        .suggests(HUD_ITEMS)
                        .executes(ctx -> {
                            String itemId = StringArgumentType.getString(ctx, "item").trim();
                            return removeItem(ctx.getSource(), itemId);
                        }))
                    .executes(ctx -> removeHeldItem(ctx.getSource())))
                .then(literal("list")
                    .executes(ctx -> listItems(ctx.getSource())))
                .then(literal("settings")
                    .executes(ctx -> {
                        class_310 client = class_310.method_1551();
                        // client.execute queues the screen change instead of switching inside the
                        // command callback, and the current client.field_1755 becomes the parent
                        // screen.
                        client.execute(() -> client.method_1507(new SettingsScreen(client.field_1755)));
                        return 1;
                    }))
                .then(literal("config")
                    .then(literal("save")
                        .then(argument("name", StringArgumentType.word())
                            .executes(ctx -> {
                                String name = StringArgumentType.getString(ctx, "name");
                                return saveConfig(ctx.getSource(), name);
                            })))
                    .then(literal("load")
                        .then(argument("name", StringArgumentType.word())
                            .suggests(CONFIG_NAMES)
                            .executes(ctx -> {
                                String name = StringArgumentType.getString(ctx, "name");
                                return loadConfig(ctx.getSource(), name);
                            })))
                    .then(literal("list")
                        .executes(ctx -> listConfigs(ctx.getSource())))
                    .then(literal("dir")
                        .executes(ctx -> openConfigDir(ctx.getSource()))))
        );
    }
    
    /**
     * Returns 0 without any message when client.field_1724 is null, and returns 0 with a message
     * when method_7960 reports the held stack empty.
     */
    private static int addHeldItem(FabricClientCommandSource source) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return 0;
        
        class_1799 held = client.field_1724.method_6047();
        if (held.method_7960()) {
            source.sendFeedback(class_2561.method_43471("lorvenia.command.no_held_item"));
            return 0;
        }
        
        // Turns the held item into the same id string the typed form would give, then reuses
        // addItem so both forms share the same checks and placement.
        String id = class_7923.field_41178.method_10221(held.method_7909()).toString();
        return addItem(source, id);
    }
    
    /**
     * An id passes only if method_12829 returns a non-null id for the text and
     * class_7923.field_41178.method_10250 accepts it; otherwise the item_not_found message is sent
     * and 0 is returned.
     */
    private static int addItem(FabricClientCommandSource source, String itemId) {
        // Validate item exists
        class_2960 id = class_2960.method_12829(itemId);
        if (id != null && class_7923.field_41178.method_10250(id)) {
            // Calculate initial position (place near bottom-right)
            class_310 client = class_310.method_1551();
            int screenWidth = client.method_22683().method_4486();
            int screenHeight = client.method_22683().method_4502();
            
            // Stack items vertically from bottom-right
            int count = LorveNiaClient.config.getEntries().size();
            int defaultX = screenWidth - 80;  // Right edge with some margin
            int defaultY = screenHeight - 30 - (count * 22);  // Stack upward
            
            // When addItem returns false, the computed position is thrown away, the already_added
            // message is sent, and the command still returns 1.
            boolean added = LorveNiaClient.config.addItem(itemId, defaultX, defaultY);
            if (added) {
                source.sendFeedback(class_2561.method_43469("lorvenia.command.added", itemId));
                source.sendFeedback(class_2561.method_43471("lorvenia.command.hint_drag"));
            } else {
                source.sendFeedback(class_2561.method_43469("lorvenia.command.already_added", itemId));
            }
            return 1;
        } else {
            source.sendFeedback(class_2561.method_43469("lorvenia.command.item_not_found", itemId));
            return 0;
        }
    }
    
    /**
     * Works like addHeldItem, including the silent 0 when client.field_1724 is null, but passes
     * the id on to removeItem.
     */
    private static int removeHeldItem(FabricClientCommandSource source) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return 0;
        
        class_1799 held = client.field_1724.method_6047();
        if (held.method_7960()) {
            source.sendFeedback(class_2561.method_43471("lorvenia.command.no_held_item"));
            return 0;
        }
        
        String id = class_7923.field_41178.method_10221(held.method_7909()).toString();
        return removeItem(source, id);
    }
    
    /**
     * Does no registry check, so any stored string can be removed, including one that is no longer
     * a valid id; both outcomes return 1.
     */
    private static int removeItem(FabricClientCommandSource source, String itemId) {
        boolean removed = LorveNiaClient.config.removeItem(itemId);
        if (removed) {
            source.sendFeedback(class_2561.method_43469("lorvenia.command.removed", itemId));
        } else {
            source.sendFeedback(class_2561.method_43469("lorvenia.command.not_found", itemId));
        }
        return 1;
    }
    
    private static int listItems(FabricClientCommandSource source) {
        var entries = LorveNiaClient.config.getEntries();
        
        if (entries.isEmpty()) {
            source.sendFeedback(class_2561.method_43471("lorvenia.command.list_empty"));
        } else {
            source.sendFeedback(class_2561.method_43471("lorvenia.command.list_header"));
            for (HudEntry entry : entries) {
                // Prints one line per entry, with the id in §e and the stored position in §7, for
                // example "minecraft:diamond [400, 196]".
                source.sendFeedback(class_2561.method_43470("§e" + entry.getItemId() + " §7[" + entry.getX() + ", " + entry.getY() + "]"));
            }
        }
        
        return 1;
    }
    
    private static int saveConfig(FabricClientCommandSource source, String name) {
        // Saves the current entries and the current settings together under the given name; 0 is
        // returned on failure so Brigadier treats the command as failed.
        boolean success = ConfigManager.saveConfig(name, LorveNiaClient.config, LorveNiaClient.settings);
        if (success) {
            source.sendFeedback(class_2561.method_43469("lorvenia.command.config.saved", name));
        } else {
            source.sendFeedback(class_2561.method_43469("lorvenia.command.config.save_failed", name));
        }
        return success ? 1 : 0;
    }
    
    private static int loadConfig(FabricClientCommandSource source, String name) {
        ConfigManager.ConfigData data = ConfigManager.loadConfig(name);
        if (data == null) {
            source.sendFeedback(class_2561.method_43469("lorvenia.command.config.not_found", name));
            return 0;
        }
        
        // Apply loaded data
        LorveNiaClient.config.getEntries().clear();
        LorveNiaClient.config.getEntries().addAll(data.config.getEntries());
        LorveNiaClient.config.save();
        
        // Settings are swapped and saved only when the snapshot holds them; otherwise the current
        // settings stay, while the entries above are always replaced.
        if (data.settings != null) {
            LorveNiaClient.settings = data.settings;
            LorveNiaClient.settings.save();
        }
        
        source.sendFeedback(class_2561.method_43469("lorvenia.command.config.loaded", name));
        return 1;
    }
    
    private static int listConfigs(FabricClientCommandSource source) {
        List<String> configs = ConfigManager.listConfigs();
        
        if (configs.isEmpty()) {
            source.sendFeedback(class_2561.method_43471("lorvenia.command.config.list_empty"));
        } else {
            source.sendFeedback(class_2561.method_43471("lorvenia.command.config.list_header"));
            for (String name : configs) {
                source.sendFeedback(class_2561.method_43470("§a" + name));
            }
        }
        
        return 1;
    }
    
    /**
     * Chooses the launcher by a substring of the lowercased os.name: "win" gives explorer, "mac"
     * gives open, and anything else gives xdg-open. For example, "Mac OS X" becomes "mac os x" and
     * uses open.
     */
    private static int openConfigDir(FabricClientCommandSource source) {
        try {
            String path = ConfigManager.getConfigsDir().toAbsolutePath().toString();
            String os = System.getProperty("os.name").toLowerCase();
            // Pass the path as a separate argument so paths with spaces stay intact
            if (os.contains("win")) {
                Runtime.getRuntime().exec(new String[]{"explorer", path});
            } else if (os.contains("mac")) {
                Runtime.getRuntime().exec(new String[]{"open", path});
            } else {
                Runtime.getRuntime().exec(new String[]{"xdg-open", path});
            }
            // Sent as soon as exec returns; exec does not wait for the launched process, and its
            // exit result is never checked.
            source.sendFeedback(class_2561.method_43471("lorvenia.command.config.dir_opened"));
        } catch (Exception e) {
            // Fallback - just show the path
            String path = ConfigManager.getConfigsDir().toAbsolutePath().toString();
            // Any exception on the way, including one from starting the launcher, ends here with
            // the absolute path shown in §e; the command returns 1 either way.
            source.sendFeedback(class_2561.method_43470("§e" + path));
            e.printStackTrace();
        }
        return 1;
    }
}

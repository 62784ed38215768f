// Stand-in for the game and Fabric Loader, which are not rebuilt: loads the mod from its fabric.mod.json as the
// loader does, opens the window, fills the player's inventory, then plays each line of standard input as a player.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_408;
import net.minecraft.class_7157;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

/**
 * Runs the mod headless from the command line: start reads fabric.mod.json, runs the client
 * entrypoints, gathers the modmenu ones, builds the command dispatcher and creates the client, and
 * play then acts on one input line at a time. Every reply goes through say into one shared buffer,
 * which play clears first and returns last. start must run before play, since play needs the
 * dispatcher and the client instance that start sets up.
 */
public class Main {

    /**
     * Holds what say collected during the current play call only.
     */
    private static final StringBuilder output = new StringBuilder();
    // The chat shows feedback with its colour codes applied
    private static final FabricClientCommandSource SOURCE = message -> say(message.getString().replaceAll("§.", ""));
    private static final List<ModMenuApi> modMenus = new ArrayList<>();
    private static CommandDispatcher<FabricClientCommandSource> dispatcher;

    public static void main(String[] args) throws Exception {
        start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Each reply is printed and flushed before the next line is read, so a program piping
        // input can read every answer in turn.
        for (String line; (line = in.readLine()) != null; ) {
            System.out.print(play(line));
            System.out.flush();
        }
    }

    // Loads the mod as Fabric Loader does, then starts the game with the inventory given slot by slot as item=count
    public static void start(String... inventory) throws Exception {
        JsonObject mod = json("fabric.mod.json");
        // Every lang entry goes into the shared class_2561.LANGUAGE map, so translatable text
        // built later can look up its key.
        json("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
            .forEach(e -> class_2561.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // The client initializers must run before the dispatcher is filled below, because the
        // command callbacks they register are only collected then.
        for (ClientModInitializer initializer : create(entrypoints, "client", ClientModInitializer.class)) {
            initializer.onInitializeClient();
        }
        modMenus.addAll(create(entrypoints, "modmenu", ModMenuApi.class));
        dispatcher = new CommandDispatcher<>();
        // Every registered listener adds its commands to the same fresh dispatcher.
        ClientCommandRegistrationCallback.EVENT.listeners().forEach(l -> l.register(dispatcher, new class_7157()));

        List<class_1799> stacks = new ArrayList<>();
        for (String slot : inventory) {
            // A slot such as "stone=3" gives the id "stone" and the count 3; a slot without "=" or
            // with a count that is not a number throws.
            String[] parts = slot.split("=");
            class_2960 id = class_2960.method_12829(parts[0]);
            stacks.add(new class_1799(id == null ? null : class_7923.field_41178.method_63535(id), Integer.parseInt(parts[1])));
        }
        // The client keeps itself as the instance that method_1551 returns, which is how play
        // finds it.
        new class_310(new class_1041(), new class_746(new class_1661(stacks)));
    }

    // What the player does with one line, and what it printed
    public static String play(String line) throws Exception {
        output.setLength(0);
        class_310 client = class_310.method_1551();
        // A trailing tab asks for completions, so "/ti\t" completes "ti", with the slash and tab
        // both removed.
        if (line.startsWith("/") && line.endsWith("\t")) {
            dispatcher.getCompletions(line.substring(1, line.length() - 1), SOURCE).forEach(Main::say);
        } else if (line.startsWith("/")) {
            try {
                dispatcher.execute(line.substring(1), SOURCE);
            } catch (CommandSyntaxException e) {
                say(e.getMessage());
            }
        } else if (line.equals("t")) {
            client.method_1507(new class_408());
        } else if (line.equals("esc")) {
            if (client.field_1755 != null) client.field_1755.method_25419();
        } else if (line.equals("modmenu")) {
            for (ModMenuApi api : modMenus) {
                ConfigScreenFactory<?> factory = api.getModConfigScreenFactory();
                // Each factory opens its screen with the current screen as parent, so with several
                // the last one stays open.
                if (factory != null) client.method_1507(factory.create(client.field_1755));
            }
        } else if (line.equals("frame")) {
            frame(client);
        } else {
            say("Type /<command>, /<text> and Tab, t, esc, modmenu or frame");
        }
        // Tasks queued during the action, and any queued by those tasks, all run before the reply
        // is returned, so their output belongs to this line.
        for (Runnable task; (task = client.tasks.poll()) != null; ) task.run();
        return output.toString();
    }

    private static void frame(class_310 client) {
        // Events are polled first so the cursor callbacks update the position read below.
        GLFW.glfwPollEvents();
        class_332 context = new class_332();
        // The HUD is recorded before the screen, so the screen's lines come after it.
        HudRenderCallback.EVENT.listeners().forEach(l -> l.onHudRender(context, new class_9779()));
        if (client.field_1755 != null) {
            // The cast applies before the multiplication and the division is on ints, so a cursor
            // at 300.7 with 427 over 854 gives 300 * 427 / 854 = 150.
            int mouseX = (int) client.field_1729.method_1603() * client.method_22683().method_4486() / client.method_22683().method_4480();
            int mouseY = (int) client.field_1729.method_1604() * client.method_22683().method_4502() / client.method_22683().method_4507();
            client.field_1755.method_25394(context, mouseX, mouseY, 0);
        }
        context.drawn.forEach(Main::say);
    }

    private static void say(String line) {
        output.append(line).append('\n');
    }

    private static <T> List<T> create(JsonObject entrypoints, String key, Class<T> type) throws Exception {
        List<T> created = new ArrayList<>();
        if (entrypoints.has(key)) {
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                // Each named class needs a no-argument constructor and must be of the requested
                // type, or the cast throws; a missing key gives an empty list.
                created.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
        return created;
    }

    private static JsonObject json(String resource) throws IOException {
        try (Reader reader = new InputStreamReader(Main.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}

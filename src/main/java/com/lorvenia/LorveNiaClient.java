/*
 * Loads the HUD item config and the settings into public static fields, creates one HudRenderer,
 * hooks its render method to the HUD render event, and registers the client command tree. Other
 * classes read these fields directly, and the config load command can replace the settings object
 * outright.
 */
package com.lorvenia;

import com.lorvenia.command.LorveNiaCommand;
import com.lorvenia.config.HudConfig;
import com.lorvenia.config.HudSettings;
import com.lorvenia.hud.HudRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

@Environment(EnvType.CLIENT)
public class LorveNiaClient implements ClientModInitializer {
    public static HudConfig config;
    /**
     * Can be reassigned by the config load command, so read the field each time rather than
     * keeping an old reference.
     */
    public static HudSettings settings;
    public static HudRenderer hudRenderer;
    
    @Override
    public void onInitializeClient() {
        // Initialize config
        config = HudConfig.load();
        // Both loads run before any callback is registered, so the command handlers, which read
        // config and settings, never see these fields null.
        settings = HudSettings.load();
        
        // Initialize HUD renderer
        hudRenderer = new HudRenderer();
        
        // Register HUD render callback
        HudRenderCallback.EVENT.register(hudRenderer::render);
        
        // Register commands
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            LorveNiaCommand.register(dispatcher);
        });
    }
}

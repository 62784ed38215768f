// Stand-in for Mod Menu, which no registry here serves: a mod's entrypoint for its config button.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /**
     * Null here; Mod Menu's default returns a factory that makes no screen.
     */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return null;
    }
}

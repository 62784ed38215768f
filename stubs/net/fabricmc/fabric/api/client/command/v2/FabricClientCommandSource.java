// Stand-in for Fabric API, which no registry here serves: who runs a client command; the game shows its feedback in chat.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_2561;

public interface FabricClientCommandSource {
    /**
     * Only feedback here; Fabric's source also has sendError, getPlayer and more.
     */
    void sendFeedback(class_2561 message);
}

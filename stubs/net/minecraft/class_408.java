// Stand-in for Minecraft's ChatScreen, which is not rebuilt: the open chat.
package net.minecraft;

public class class_408 extends class_437 {
    /**
     * The game's constructor takes the chat's initial text; this one takes none.
     */
    public class_408() {
        super(class_2561.method_43470("Chat"));
    }

    // The open chat leaves the game visible
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }
}

// Forge stand-in.
package net.minecraftforge.client.event;

public class InputEvent {
    /**
     * Forge's KeyInputEvent also reports the key, the scan code and the modifiers.
     */
    public record KeyInputEvent(int getAction) {
    }
}

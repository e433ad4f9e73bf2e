// Minecraft stand-in.
package net.minecraft.client.gui.screens;

public class ChatScreen extends Screen {
}

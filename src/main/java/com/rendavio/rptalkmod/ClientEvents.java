/*
 * Tracks whether the local player is typing in the chat screen and reports each change through
 * NetworkHandler.sendTypingState. A key press while a ChatScreen is open stamps lastKeyTime and
 * sends a start only if one is not already active. The end-of-tick pass sends a stop when the chat
 * screen has closed or no key has been pressed for over two seconds. The shared isTyping flag
 * keeps start and stop from being sent more than once per typing spell.
 */
package com.rendavio.rptalkmod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Rptalkmod.MODID, value = Dist.CLIENT)
public class ClientEvents {

    private static boolean isTyping = false;
    private static long lastKeyTime = 0;

    @SubscribeEvent
    public static void onKeyPress(InputEvent.KeyInputEvent event) {
        if (event.getAction() != 1) return; // Only detect key press

        var screen = Minecraft.m_91087_().f_91080_;
        if (!(screen instanceof ChatScreen)) return;

        // Update the last key time
        lastKeyTime = System.currentTimeMillis();

        // If typing state hasn't been started, start it
        if (!isTyping) {
            isTyping = true;
            NetworkHandler.sendTypingState(true);
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            clientTick();
        }
    }

    public static void clientTick() {
        var screen = Minecraft.m_91087_().f_91080_;
        if (!(screen instanceof ChatScreen)) {
            if (isTyping) {
                isTyping = false;
                NetworkHandler.sendTypingState(false);
            }
            return;
        }

        long now = System.currentTimeMillis();
        // Example: last key at 10000 ms and a tick at 12001 ms gives 2001 > 2000, so stop is sent;
        // at exactly 12000 ms nothing happens yet.
        if (isTyping && now - lastKeyTime > 2000) {
            isTyping = false;
            NetworkHandler.sendTypingState(false);
        }
    }

}

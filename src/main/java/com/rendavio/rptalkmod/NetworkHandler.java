/*
 * Sends the local typing state to the server as a custom payload on the rptalk:indicator channel.
 */
package com.rendavio.rptalkmod;

import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ServerboundCustomPayloadPacket;
import net.minecraft.resources.ResourceLocation;

public class NetworkHandler {
    private static final ResourceLocation CHANNEL = new ResourceLocation("rptalk", "indicator");

    public static void sendTypingState(boolean typing) {
        // When m_91403_() returns null the state is dropped rather than queued.
        if (Minecraft.m_91087_().m_91403_() == null) return;

        // The payload is only the raw UTF-8 word start or stop, with no length prefix or
        // separator.
        String state = typing ? "start" : "stop";
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeBytes(state.getBytes(StandardCharsets.UTF_8));

        ServerboundCustomPayloadPacket packet = new ServerboundCustomPayloadPacket(CHANNEL, buf);
        Minecraft.m_91087_().m_91403_().m_104955_(packet);
    }
}

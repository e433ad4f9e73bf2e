/*
 * Sets up the client side of the rptalk:indicator channel at login: it announces the channel name
 * in a minecraft:register payload and inserts a Netty handler into the connection's pipeline. That
 * handler pulls incoming custom payloads on this channel out of the stream, parses them as update
 * messages and stores the result in TypingStateManager. Every other packet is passed on unchanged.
 */
package com.rendavio.rptalkmod;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ServerboundCustomPayloadPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Rptalkmod.MODID, value = Dist.CLIENT)
public class ClientTypingListener {

    private static final ResourceLocation REGISTER = new ResourceLocation("minecraft", "register");

    @SubscribeEvent
    public static void onClientJoin(ClientPlayerNetworkEvent.LoggedInEvent event) {
        Connection connection = event.getConnection();

        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeBytes(Rptalkmod.CHANNEL.getBytes(StandardCharsets.UTF_8));
        // A zero byte follows the UTF-8 channel name as its terminator.
        buf.writeByte(0);

        connection.m_129512_(new ServerboundCustomPayloadPacket(REGISTER, buf));
        // Added before "packet_handler" so it sees inbound packets ahead of that handler and can
        // consume the ones for this channel.
        connection.channel().pipeline().addBefore("packet_handler", "typing_listener", new ChannelDuplexHandler() {
            @Override
            public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
                if (msg instanceof ClientboundCustomPayloadPacket packet
                        && packet.m_132042_().toString().equals(Rptalkmod.CHANNEL)) {
                    // The bytes are copied out and the buffer released here, because the packet is
                    // consumed and never reaches a later handler.
                    byte[] bytes = new byte[packet.m_132045_().readableBytes()];
                    packet.m_132045_().readBytes(bytes);
                    packet.m_132045_().release();
                    String msgStr = new String(bytes, StandardCharsets.UTF_8);

                    // Expected form is update;<uuid>;<true|false>, and any other shape is dropped
                    // while still being consumed. A malformed UUID makes UUID.fromString throw,
                    // and parseBoolean treats anything but "true" in any case as false.
                    String[] parts = msgStr.split(";");
                    if (parts.length == 3 && parts[0].equals("update")) {
                        UUID uuid = UUID.fromString(parts[1]);
                        boolean typing = Boolean.parseBoolean(parts[2]);
                        TypingStateManager.setTyping(uuid, typing);
                    }

                    return; // don't pass this channel's packets further
                }
                super.channelRead(ctx, msg);
            }
        });
    }
}

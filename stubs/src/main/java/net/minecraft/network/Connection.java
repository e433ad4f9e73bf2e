// Minecraft stand-in.
package net.minecraft.network;

import io.netty.channel.*;
import java.util.*;
import net.minecraft.network.protocol.Packet;

public class Connection extends ChannelInboundHandlerAdapter {
    public final List<Object> received = new ArrayList<>();
    private Channel channel;

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) {
        channel = ctx.channel();
    }

    /**
     * Messages are only stored here, while the game's Connection hands packets to its listener.
     */
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        received.add(msg);
    }

    public Channel channel() {
        return channel;
    }

    public void m_129512_(Packet packet) {
        channel.writeAndFlush(packet);
    }
}

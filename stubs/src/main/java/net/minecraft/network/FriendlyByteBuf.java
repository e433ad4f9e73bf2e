// Minecraft stand-in.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
    private final ByteBuf buf;

    public FriendlyByteBuf(ByteBuf buf) {
        this.buf = buf;
    }

    public void writeBytes(byte[] bytes) {
        buf.writeBytes(bytes);
    }

    public void writeByte(int value) {
        buf.writeByte(value);
    }

    public int readableBytes() {
        return buf.readableBytes();
    }

    public void readBytes(byte[] bytes) {
        buf.readBytes(bytes);
    }
}

// Minecraft stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;

public record ClientPacketListener(Connection connection) {
    public void m_104955_(Packet packet) {
        connection.m_129512_(packet);
    }
}

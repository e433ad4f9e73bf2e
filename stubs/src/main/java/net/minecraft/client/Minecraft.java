// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Screen f_91080_;
    public Player f_91074_;
    public final Font f_91062_ = new Font();
    public ClientPacketListener packetListener;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public ClientPacketListener m_91403_() {
        return packetListener;
    }

    /**
     * This returns a new dispatcher on each call, while the game returns its one shared
     * dispatcher.
     */
    public EntityRenderDispatcher m_91290_() {
        return new EntityRenderDispatcher();
    }
}

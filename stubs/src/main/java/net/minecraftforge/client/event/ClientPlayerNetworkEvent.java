// Forge stand-in.
package net.minecraftforge.client.event;

import net.minecraft.network.Connection;

public class ClientPlayerNetworkEvent {
    /**
     * Only the connection is carried here, while Forge's event also holds the player and the
     * controller.
     */
    public record LoggedInEvent(Connection getConnection) {
    }
}

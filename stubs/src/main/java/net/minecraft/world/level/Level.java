// Minecraft stand-in.
package net.minecraft.world.level;

/**
 * This Level is concrete, unlike the game's abstract Level, and its time changes only when
 * gameTime is set.
 */
public class Level {
    public long gameTime;

    public long m_46467_() {
        return gameTime;
    }
}

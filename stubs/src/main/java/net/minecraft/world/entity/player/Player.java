// Minecraft stand-in.
package net.minecraft.world.entity.player;

import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final Level f_19853_;
    private final UUID uuid;

    /**
     * The game's Player constructor also takes a position, a rotation and a profile.
     */
    public Player(Level level, UUID uuid) {
        this.f_19853_ = level;
        this.uuid = uuid;
    }

    public float m_20206_() {
        return 1.8F;
    }

    public UUID m_142081_() {
        return uuid;
    }
}

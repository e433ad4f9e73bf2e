// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.math.Quaternion;

public class EntityRenderDispatcher {
    public Quaternion m_114470_() {
        return new Quaternion();
    }
}

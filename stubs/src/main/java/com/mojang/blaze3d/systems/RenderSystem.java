// Minecraft stand-in.
package com.mojang.blaze3d.systems;

/**
 * Both calls do nothing here, unlike the game's RenderSystem.
 */
public class RenderSystem {
    public static void m_69482_() {
    }

    public static void m_69478_() {
    }
}

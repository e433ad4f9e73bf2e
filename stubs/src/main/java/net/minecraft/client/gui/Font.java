// Minecraft stand-in.
package net.minecraft.client.gui;

import com.mojang.math.Matrix4f;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    /**
     * Each character counts as six units here, while the game measures each glyph.
     */
    public int m_92852_(Component text) {
        return text.text().length() * 6;
    }

    public void m_168645_(FormattedCharSequence text, float x, float y, int color, int outlineColor, Matrix4f matrix,
            MultiBufferSource buffer, int light) {
        buffer.drawn.add(text.text() + " at " + x + "," + y);
    }
}

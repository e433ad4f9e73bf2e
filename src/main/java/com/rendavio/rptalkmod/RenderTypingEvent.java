/*
 * Draws an animated pencil label above other players whose last received state in
 * TypingStateManager is typing. On each living-entity render it keeps only players other than the
 * one in f_91074_, shifts the pose stack above the head, orients and scales it, and draws the
 * label centred there.
 */
package com.rendavio.rptalkmod;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Rptalkmod.MODID, value = Dist.CLIENT)
public class RenderTypingEvent {

    @SubscribeEvent
    public static void onRenderLiving(RenderLivingEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
        if (player == Minecraft.m_91087_().f_91074_) return;

        if (TypingStateManager.isTyping(player)) {
            PoseStack poseStack = event.getPoseStack();
            MultiBufferSource buffer = event.getMultiBufferSource();

            poseStack.m_85836_();
            // The vertical offset adds a fixed 0.55 on top of m_20206_().
            poseStack.m_85837_(0, player.m_20206_() + 0.55, 0);
            poseStack.m_85845_(Minecraft.m_91087_().m_91290_().m_114470_());
            float scale = 0.025F;
            // The negative x and y factors flip those axes so the text is not drawn upside down,
            // and 0.025 shrinks font units to a small in-world size.
            poseStack.m_85841_(-scale, -scale, scale);

            Font font = Minecraft.m_91087_().f_91062_;
            String text = getTypingAnimationText(player);

            // Convert to FormattedCharSequence
            Component comp = Component.m_130674_(text);
            FormattedCharSequence sequence = Language.m_128107_().m_5536_(comp);
            // Shifting left by half the text width centres the label; a 20-unit-wide string gives
            // x = -10.
            float x = -font.m_92852_(comp) / 2f;
            float y = 0;

            Matrix4f matrix = poseStack.m_85850_().m_85861_();

            font.m_168645_(
                    sequence,
                    x,
                    y,
                    0xFFFFFFFF,
                    0xFF000000,
                    matrix,
                    buffer,
                    15728880
            );

            RenderSystem.m_69482_();
            RenderSystem.m_69478_();
            poseStack.m_85849_();
        }
    }

    private static String getTypingAnimationText(Player player) {
        long time = player.f_19853_.m_46467_();
        // Each frame lasts 40 units of m_46467_() and the four frames repeat; for example 100 / 40
        // = 2, and 2 % 4 = 2, which shows two dots.
        int step = (int) ((time / 40) % 4);
        return switch (step) {
            case 0 -> "✎";
            case 1 -> "✎.";
            case 2 -> "✎..";
            default -> "✎...";
        };
    }
}

// Forge stand-in.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Forge posts Pre and Post subclasses instead, which also carry the renderer and the light.
 */
public record RenderLivingEvent(LivingEntity getEntity, PoseStack getPoseStack, MultiBufferSource getMultiBufferSource) {
}

// Minecraft stand-in.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

/**
 * Every transform is empty here, while the game's PoseStack changes its matrices.
 */
public class PoseStack {
    public void m_85836_() {
    }

    public void m_85837_(double x, double y, double z) {
    }

    public void m_85845_(Quaternion rotation) {
    }

    public void m_85841_(float x, float y, float z) {
    }

    public Pose m_85850_() {
        return new Pose();
    }

    public void m_85849_() {
    }

    public static class Pose {
        public Matrix4f m_85861_() {
            return new Matrix4f();
        }
    }
}

/*
 * Keeps the last received typing flag for each player UUID in a concurrent map, written from the
 * network handler and read during rendering.
 */
package com.rendavio.rptalkmod;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class TypingStateManager {
    private static final Map<UUID, Boolean> typingMap = new ConcurrentHashMap<>();

    public static void setTyping(UUID uuid, boolean typing) {
        typingMap.put(uuid, typing);
    }

    public static boolean isTyping(Player player) {
        // A player with no entry yet counts as not typing.
        return typingMap.getOrDefault(player.m_142081_(), false);
    }
}

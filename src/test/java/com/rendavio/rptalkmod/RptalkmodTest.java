/*
 * Tests drive the mod built in target/classes through the stub Forge bus, posting key and tick
 * events and reading the custom-payload packets it writes to an EmbeddedChannel. The mod is loaded
 * once, and mc, level and other are shared by every test. Each test first ends a tick with no
 * screen open, reconnects and drains the outbound queue. Inbound indicator updates are written to
 * the channel, and render collects the text the mod draws.
 */
package com.rendavio.rptalkmod;

import static net.minecraftforge.fml.ModLoader.*;
import static org.junit.jupiter.api.Assertions.*;

import io.netty.channel.embedded.EmbeddedChannel;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.network.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.InputEvent.KeyInputEvent;
import net.minecraftforge.event.TickEvent.*;
import org.junit.jupiter.api.*;

class RptalkmodTest {
    static final Minecraft mc = Minecraft.m_91087_();
    static final Level level = new Level();
    static final Player other = new Player(level, UUID.randomUUID());
    static final Object PRESS = new KeyInputEvent(1), END = new ClientTickEvent(Phase.END);
    EmbeddedChannel channel;

    @BeforeAll
    static void loadMod() throws Exception {
        // Load only once, because the stub bus's register adds listeners without checking for
        // duplicates, so a second load would run every handler twice per post.
        load(Path.of("target/classes"));
        mc.f_91074_ = new Player(level, UUID.randomUUID());
    }

    @BeforeEach
    void login() {
        mc.f_91080_ = null;
        // This END tick comes before connect() replaces the packet listener, and the sent call
        // after it drains the login registration, so each test starts with an empty outbound
        // queue.
        post(END);
        channel = connect();
        sent(channel);
    }

    FriendlyByteBuf update(Player player, String flag) {
        // A flag of ";TRUE" gives "update;<uuid>;TRUE". The buffer is returned so callers can
        // check whether it was released.
        var packet = payload("rptalk", "indicator", "update;" + player.m_142081_() + flag);
        channel.writeInbound(packet);
        return packet.m_132045_();
    }

    @Test
    void typingSendsStartOncePerBurstAndStopAfterTwoSeconds() throws Exception {
        mc.f_91080_ = new ChatScreen();
        post(PRESS, PRESS, END);
        assertEquals(List.of("rptalk:indicator start"), sent(channel));
        // Sleeps just past the two-second idle window.
        Thread.sleep(2100);
        post(END);
        assertEquals(List.of("rptalk:indicator stop"), sent(channel));
    }

    @Test
    void loginRegistersTheChannelAndUpdatesSetTheFlag() {
        channel = connect();
        assertEquals(List.of("minecraft:register rptalk:indicator\\0"), sent(channel));
        assertEquals(List.of("typing_listener", "packet_handler"), channel.pipeline().names().subList(0, 2));
        // A refCnt of 0 means the consumed buffer was released. The upper-case TRUE is expected to
        // count as true.
        assertEquals(0, update(other, ";TRUE").refCnt());
        assertTrue(TypingStateManager.isTyping(other));
    }

    @Test
    void labelAnimatesAboveAnotherTypingPlayer() {
        update(other, ";true");
        for (int i = 0; i < 4; i++) {
            level.gameTime = 160 + 40 * i;
            // Trace: at i=0, time 160 gives "✎" at x=-3.0, half of the stub width 1*6. At i=3,
            // time 280 gives "✎..." with width 24, at -12.0.
            assertEquals(List.of("✎" + ".".repeat(i) + " at " + -3.0 * (i + 1) + ",0.0"), render(other));
        }
    }

    @Test
    void pressesThatAreNotTypingOrHaveNoConnectionSendNothingAndLeavingChatStops() {
        post(PRESS);
        mc.f_91080_ = new ChatScreen();
        post(new KeyInputEvent(0), new KeyInputEvent(2));
        assertEquals(List.of(), sent(channel));
        post(PRESS);
        mc.f_91080_ = null;
        post(new ClientTickEvent(Phase.START));
        assertEquals(List.of("rptalk:indicator start"), sent(channel));
        post(END);
        assertEquals(List.of("rptalk:indicator stop"), sent(channel));
        // With no packet listener, a press in chat must send nothing and must not throw.
        mc.packetListener = null;
        mc.f_91080_ = new ChatScreen();
        post(PRESS);
        assertEquals(List.of(), sent(channel));
    }

    @Test
    void malformedMessagesAreSwallowedAndOtherChannelsReachTheGame() {
        update(other, ";true");
        // An empty flag leaves "update;<uuid>" with no flag field. It is expected to be swallowed
        // and to leave the flag set.
        update(other, "");
        Object hi = payload("other", "channel", "hi");
        channel.writeInbound(hi);
        assertTrue(TypingStateManager.isTyping(other));
        // Only "hi" reaches the game, because both indicator updates are consumed.
        assertEquals(List.of(hi), ((Connection) channel.pipeline().get("packet_handler")).received);
    }

    @Test
    void noLabelForClearedFlagLocalPlayerOrNonPlayer() {
        // ";yes" is expected to clear the flag.
        update(other, ";yes");
        update(mc.f_91074_, ";true");
        assertEquals(List.of(), render(other));
        assertEquals(List.of(), render(mc.f_91074_));
        assertEquals(List.of(), render(new LivingEntity()));
    }
}

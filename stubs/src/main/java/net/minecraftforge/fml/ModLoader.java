// Forge stand-in: the mod loader; main plays a short client session.
package net.minecraftforge.fml;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.mojang.blaze3d.vertex.PoseStack;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;

public class ModLoader {
    public static void load(Path mod) throws Exception {
        Path root = Files.isDirectory(mod) ? mod : FileSystems.newFileSystem(mod).getPath("/");
        String modId = Files.readString(root.resolve("META-INF/mods.toml")).replaceAll("(?s).*modId\\s*=\\s*\"([^\"]*)\".*", "$1");
        ClassLoader loader = new URLClassLoader(new URL[] {mod.toUri().toURL()}, ModLoader.class.getClassLoader());
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                Class<?> c = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, loader);
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                // Any class whose subscriber annotation lists CLIENT is kept, whatever modid it
                // names. Forge instead registers only subscribers for the mod being loaded.
                if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) subscribers.add(c);
                if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) modClass = c;
            }
        }
        if (modClass == null) throw new IllegalStateException("no @Mod class for modId " + modId);
        modClass.getConstructor().newInstance();
        // Every kept subscriber is registered on MinecraftForge.EVENT_BUS. Forge sends a
        // subscriber that names the mod bus to that mod's own event bus instead.
        subscribers.forEach(MinecraftForge.EVENT_BUS::register);
    }

    public static EmbeddedChannel connect() {
        Connection connection = new Connection();
        EmbeddedChannel channel = new EmbeddedChannel();
        channel.pipeline().addLast("packet_handler", connection);
        Minecraft.m_91087_().packetListener = new ClientPacketListener(connection);
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedInEvent(connection));
        return channel;
    }

    public static List<String> sent(EmbeddedChannel channel) {
        List<String> sent = new ArrayList<>();
        for (Object msg; (msg = channel.readOutbound()) instanceof ServerboundCustomPayloadPacket packet;) {
            sent.add(packet.id() + " " + text(packet.data()));
        }
        return sent;
    }

    public static ClientboundCustomPayloadPacket payload(String namespace, String path, String text) {
        return new ClientboundCustomPayloadPacket(new ResourceLocation(namespace, path), new FriendlyByteBuf(Unpooled.copiedBuffer(text, UTF_8)));
    }

    public static String text(FriendlyByteBuf buf) {
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return new String(bytes, UTF_8).replace("\0", "\\0");
    }

    public static void main(String[] args) throws Exception {
        load(Path.of(args[0]));
        Minecraft mc = Minecraft.m_91087_();
        Level level = new Level();
        Player other = new Player(level, UUID.randomUUID());
        mc.f_91074_ = new Player(level, UUID.randomUUID());
        Object press = new InputEvent.KeyInputEvent(1), end = new TickEvent.ClientTickEvent(TickEvent.Phase.END);
        EmbeddedChannel channel = connect();
        System.out.println("login sends " + sent(channel));
        mc.f_91080_ = new ChatScreen();
        post(press, press);
        System.out.println("2 presses in chat send " + sent(channel));
        Thread.sleep(2100);
        post(end);
        System.out.println("end-of-tick 2.1 s later sends " + sent(channel));
        post(press);
        mc.f_91080_ = null;
        post(end);
        System.out.println("a press, chat left, end-of-tick send " + sent(channel));
        channel.writeInbound(payload("rptalk", "indicator", "update;" + other.m_142081_() + ";true"), payload("other", "channel", "hi"));
        for (Object msg : ((Connection) channel.pipeline().get("packet_handler")).received) {
            var packet = (ClientboundCustomPayloadPacket) msg;
            System.out.println("game receives " + packet.m_132042_() + " " + text(packet.m_132045_()));
        }
        for (long time = 0; time <= 120; time += 40) {
            level.gameTime = time;
            System.out.println("time " + time + " other player drawn " + render(other) + ", local " + render(mc.f_91074_));
        }
    }

    public static void post(Object... events) {
        for (Object event : events) MinecraftForge.EVENT_BUS.post(event);
    }

    public static List<String> render(LivingEntity entity) {
        MultiBufferSource buffer = new MultiBufferSource();
        post(new RenderLivingEvent(entity, new PoseStack(), buffer));
        return buffer.drawn;
    }
}

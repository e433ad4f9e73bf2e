/*
 * Declares the mod under the rptalkmod id, holds the channel name that ClientTypingListener
 * matches, and registers itself and a ClientEvents instance on the Forge event bus.
 */
package com.rendavio.rptalkmod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod(Rptalkmod.MODID)
public class Rptalkmod {

    public static final String MODID = "rptalkmod";
    public static final String CHANNEL = "rptalk:indicator";

    public Rptalkmod() {
        // No constructor arguments!
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new ClientEvents());
    }
}

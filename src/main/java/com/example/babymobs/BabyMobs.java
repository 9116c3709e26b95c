/*
 * Mod entry point: its constructor attaches the entity-type deferred register to the mod event
 * bus, so the listed types get registered, and registers the COMMON config spec.
 */
package com.example.babymobs;

import com.example.babymobs.config.BabyMobsConfig;
import com.example.babymobs.core.EntityInit;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(BabyMobs.MODID)
public class BabyMobs {

    public static final String MODID = "babymobs";

    public BabyMobs() {
        EntityInit.ENTITY_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BabyMobsConfig.SPEC);
    }
}

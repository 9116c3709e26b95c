/*
 * Defines the mod's COMMON config spec: a spawn-replacement chance limited to 0 to 1 with a
 * default of 0.1, and two feature switches that are both on by default. Code reads the values
 * through the static handles after the file is loaded.
 */
package com.example.babymobs.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The COMMON config, read from config/babymobs-common.toml.
 */
public class BabyMobsConfig {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * An out-of-range value is reset to the default, so a file holding 5 reads back as 0.1.
     */
    public static final ForgeConfigSpec.DoubleValue BABY_SPAWN_CHANCE = BUILDER
            .comment("Chance (0 to 1) that a joining hostile mob or witch is replaced by its baby")
            .defineInRange("babySpawnChance", 0.1, 0.0, 1.0);

    public static final ForgeConfigSpec.BooleanValue BABY_ENDER_DRAGON_ENABLED = BUILDER
            .comment("Whether a placed dragon egg hatches a baby ender dragon")
            .define("babyEnderDragonEnabled", true);

    public static final ForgeConfigSpec.BooleanValue BABY_WITHER_CONSTRUCTION_ENABLED = BUILDER
            .comment("Whether a wither skull on a lone soul sand or soul soil block builds a baby wither")
            .define("babyWitherConstructionEnabled", true);

    /**
     * Must stay last: static fields initialise top-down, so every entry has to be defined on
     * BUILDER before build runs.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}

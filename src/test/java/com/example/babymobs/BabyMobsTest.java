/*
 * Runs the mod end to end through the console stub. Each test writes a COMMON config file, starts
 * a fresh host on it and matches the printed listing with regular expressions. start hands back
 * the level's live entity list, so tests can inspect or move entities between actions. The mod is
 * loaded once per JVM, but every start reloads the config and makes a new level.
 */
package com.example.babymobs;

import static org.junit.jupiter.api.Assertions.*;

import com.example.babymobs.config.BabyMobsConfig;
import java.io.*;
import java.nio.file.*;
import java.util.List;
import net.minecraft.server.Main;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each feature through the loaded mod and the console's actions, which print what the level then holds
class BabyMobsTest {
    /**
     * One buffer serves every host in a test; run resets it, so only the output of the current
     * actions is checked.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    @TempDir
    Path dir;
    /**
     * Replaced by each start, so after a second start all actions go to the newer level.
     */
    private Main host;

    /**
     * The file name matches the one Main builds from the mod id and the lower-cased config type:
     * babymobs plus -common.toml. The returned list is the level's own list, so it keeps changing
     * with later actions.
     */
    private List<Entity> start(String config) throws Exception {
        Files.writeString(dir.resolve("babymobs-common.toml"), config);
        host = new Main(dir, new PrintStream(out, true));
        return host.level.entities;
    }

    /**
     * Each action prints its own lines followed by a full listing of the level, so the result of
     * several actions repeats that listing once per action.
     */
    private String run(String... lines) {
        out.reset();
        for (String line : lines) {
            host.run(line);
        }
        return out.toString();
    }

    // A mob joins the level as the game would, holding an item that it also wears as a helmet
    private ItemStack join(EntityType<? extends Mob> type) {
        Mob mob = type.m_20615_(host.level);
        // One stack goes to both the hand and the head, so a replacement can be checked by
        // identity to see that its equipment was carried over.
        ItemStack held = new ItemStack(new Item(), 1);
        mob.m_6034_(5, 64, 5);
        mob.m_21008_(InteractionHand.MAIN_HAND, held);
        mob.m_8061_(EquipmentSlot.HEAD, held);
        host.level.m_7967_(mob);
        return held;
    }

    @Test
    void startLoadsTheModAndReadsTheConfig() throws Exception {
        // 5 lies outside 0 to 1, so the default is kept. The summon proves the mod's types are
        // registered.
        start("babySpawnChance = 5");
        assertTrue(run("summon babymobs:baby_creeper 1 64 1").matches("#\\d+ babymobs:baby_creeper at 1.0 64.0 1.0\n"));
        assertEquals(0.1, BabyMobsConfig.BABY_SPAWN_CHANCE.get());
    }

    @Test
    void placedDragonEggHatchesOneBoundDragon() throws Exception {
        start("");
        // After a hatch the dragon sits centred one block above the egg: 4 64 -7 gives 4.5 65.0
        // -6.5.
        String level = "#\\d+ babymobs:baby_ender_dragon at 4.5 65.0 -6.5\ndragon_egg at 4 64 -7\n";
        assertTrue(run("place dragon_egg 4 64 -7").matches("particles f_123760_ x20 at 4.5 65.0 -6.5\nparticles f_123799_ .*\n" + level));
        // Placing on the same spot again prints no particles and adds no second dragon.
        assertTrue(run("place dragon_egg 4 64 -7").matches(level));
        // With the switch off, the egg stays an ordinary block.
        start("babyEnderDragonEnabled = false");
        assertEquals("dragon_egg at 4 64 -7\n", run("place dragon_egg 4 64 -7"));
    }

    @Test
    void brokenDragonEggRemovesOnlyItsDragons() throws Exception {
        List<Entity> entities = start("");
        run("place dragon_egg 4 64 -7", "place dragon_egg 6 64 -7");
        // Index 1 is the second egg's dragon, because each hatch appends one entity in the order
        // the eggs were placed.
        Entity other = entities.get(1);
        // The particles are centred on the broken block, and this first break removes the dragon
        // bound to that egg.
        assertTrue(run("break 4 64 -7").startsWith("particles f_123762_ x15 at 4.5 64.5 -6.5\nparticles f_123755_ "));
        // Farther than 10 blocks from its egg, a dragon is not found and stays; the particles still show
        other.m_6034_(30, 65, -7);
        assertTrue(run("break 6 64 -7").startsWith("particles f_123762_ x15 at 6.5 64.5 -6.5\n"));
        // Only the moved dragon remains: the first was removed and the second was out of range.
        assertEquals(List.of(other), entities);
    }

    @Test
    void spawnEggOnItsMobSpawnsTheBaby() throws Exception {
        // A chance of 0 keeps the summoned adults from being replaced.
        List<Entity> entities = start("babySpawnChance = 0.0");
        run("summon skeleton 3 64 3", "summon zombie 0 64 9");
        // The baby must copy this 45 degree facing.
        entities.get(0).m_146922_(45f);
        String skeleton = "use skeleton " + entities.get(0).id;
        // In survival the single egg is used up and the event is cancelled; the baby appears at
        // ground height 64.
        assertTrue(run(skeleton).matches("cancelled, eggs left: 0\n(?s).*babymobs:baby_skeleton at \\S+ 64.0 .*"));
        Entity baby = entities.get(2);
        // The baby lands within 0.75 blocks of the skeleton on x and z.
        assertTrue(Math.abs(baby.m_20185_() - 3) <= 0.75 && Math.abs(baby.m_20189_() - 3) <= 0.75 && baby.m_146908_() == 45f);
        // In creative the event is still cancelled, but the egg count stays at 1.
        assertTrue(run(skeleton + " creative").startsWith("cancelled, eggs left: 1\n"));
        // An egg of another type, or of a type the mod does not map, is left to the game
        String zombie = run("use zombie " + entities.get(0).id, "use zombie " + entities.get(1).id);
        // Each listing has four entities: the skeleton, the zombie and the two babies from the
        // earlier uses.
        assertTrue(zombie.matches("(not cancelled, eggs left: 1\n(#.*\n){4}){2}"));
    }

    @Test
    void hostileMobIsReplacedByItsBaby() throws Exception {
        List<Entity> entities = start("babySpawnChance = 1.0");
        // A chance of 1 replaces every joining hostile, so the skeleton never appears in the
        // listing.
        ItemStack bow = join(EntityType.f_20524_);
        assertTrue(run("list").matches("#\\d+ babymobs:baby_skeleton at 5.0 64.0 5.0\n"));
        LivingEntity baby = (LivingEntity) entities.get(0);
        assertTrue(baby.m_6844_(EquipmentSlot.HEAD) == bow && baby.m_21205_() == bow);
        // A mob that comes back with its chunk stays as it was saved
        assertFalse(MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(EntityType.f_20524_.m_20615_(host.level), host.level, true)));
        // With a chance of 0, a summoned skeleton stays as it is.
        start("babySpawnChance = 0.0");
        assertTrue(run("summon skeleton 0 64 0").matches("#\\d+ minecraft:skeleton at .*\n"));
    }

    @Test
    void babyZombieOnChickenRidesZombieChicken() throws Exception {
        start("");
        // Group 1 is the mount's id and group 2 the rider's; the back-references tie the carries
        // and rides entries to each other.
        String jockey = "#(\\d+) %s at 0.0 64.0 0.0 carries #(\\d+)\n#\\2 minecraft:%s .*%s rides #\\1\n";
        assertTrue(run("summon zombie 0 64 0 baby on chicken").matches(jockey.formatted("babymobs:zombie_chicken", "zombie", " baby")));
        start("");
        // Here the format fills 0 into the rider slot, so the pattern needs the rider's z
        // coordinate to end right before rides, which means no baby tag is printed.
        assertTrue(run("summon zombie 0 64 0 on chicken").matches(jockey.formatted("minecraft:chicken", "zombie", "0")));
    }

    @Test
    void babyPiglinOnChickenRidesZombiePig() throws Exception {
        start("");
        String jockey = "#(\\d+) babymobs:zombie_pig at 0.0 64.0 0.0 carries #(\\d+)\n#\\2 minecraft:zombified_piglin .* baby rides #\\1\n";
        // A baby zombified piglin's chicken is swapped for a zombie pig and not a zombie chicken.
        assertTrue(run("summon zombified_piglin 0 64 0 baby on chicken").matches(jockey));
    }

    @Test
    void witchBecomesBabyWitchWithWitherCat() throws Exception {
        List<Entity> entities = start("babySpawnChance = 1.0");
        ItemStack potion = join(EntityType.f_20495_);
        // The wither cat joins next to the witch, anywhere from 4.x to 5.x on x and z.
        assertTrue(run("list").matches("#\\d+ babymobs:baby_witch at 5.0 64.0 5.0\n#\\d+ babymobs:wither_cat at [4-5]\\.\\d+ 64.0 [4-5]\\.\\d+\n"));
        assertSame(potion, ((LivingEntity) entities.get(0)).m_21205_());
        start("babySpawnChance = 0.0");
        assertTrue(run("summon witch 0 64 0").matches("#\\d+ minecraft:witch at .*\n"));
    }

    @Test
    void skullOnLoneSoulBlockBuildsBabyWither() throws Exception {
        start("");
        // After the skull is placed the listing shows no blocks, because the sand and the skull
        // are both used up. The wither appears at the skull's block centre with 100 invulnerable
        // ticks.
        assertTrue(run("place soul_sand 2 70 3", "place wither_skeleton_skull 2 71 3").matches("soul_sand at 2 70 3\n"
                + "sound wither_spawn at 2.5 71.0 3.5\nparticles f_123762_ x20 at 2.5 71.0 3.5\n#\\d+ babymobs:baby_wither at 2.5 71.0 3.5 invulnerable 100\n"));
        List<Entity> entities = start("");
        run("place soul_sand 2 70 3", "place soul_soil 3 70 3", "place wither_skeleton_skull 2 71 3");
        // With a second soul block beside it the sand is no longer lone, so nothing is built and
        // all three blocks stay.
        assertTrue(entities.isEmpty() && host.level.blocks.size() == 3);
        entities = start("babyWitherConstructionEnabled = false");
        run("place soul_sand 2 70 3", "place wither_skeleton_skull 2 71 3");
        // With the switch off, the same setup builds nothing.
        assertTrue(entities.isEmpty());
    }
}

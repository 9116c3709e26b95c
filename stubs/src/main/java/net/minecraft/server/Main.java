// Stands in for the Minecraft dedicated server: a console that loads the mod as Forge does, then
// turns typed game actions into the events the game would post.
package net.minecraft.server;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    private static String modId;
    public final ServerLevel level;

    public static void main(String[] args) throws Exception {
        // The game's server entry point parses launch options and starts a dedicated server. This
        // one ignores args and runs each stdin line as an action, with configs read from the
        // config folder.
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(new Main(Path.of("config"), System.out)::run);
    }

    // Loads the mod, reads its configs from the folder and makes a new level that prints to out.
    public Main(Path configDir, PrintStream out) throws Exception {
        if (modId == null) {
            loadMod();
        }
        ModLoadingContext.get().configs.forEach((type, spec) ->
                spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase() + ".toml")));
        level = new ServerLevel(out);
    }

    // Constructs the @Mod class, then registers the @Mod.EventBusSubscriber classes on the game bus.
    private static void loadMod() throws Exception {
        Path root = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
            String name = root.relativize(file).toString().replace(File.separatorChar, '.');
            classes.add(Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader()));
        }
        for (Class<?> mod : classes) {
            if (mod.isAnnotationPresent(Mod.class)) {
                modId = mod.getAnnotation(Mod.class).value();
                mod.getConstructor().newInstance();
            }
        }
        for (Class<?> subscriber : classes) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (annotation != null && annotation.modid().equals(modId)) {
                MinecraftForge.EVENT_BUS.register(subscriber);
            }
        }
    }

    // One game action, then what the level holds; a line that cannot be read gets the usage.
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "place" -> {
                    BlockPos pos = pos(words, 2);
                    BlockState state = Optional.ofNullable(Blocks.BY_NAME.get(words[1])).orElseThrow(IllegalArgumentException::new).state;
                    // The game posts the event once the block is in place; cancelling undoes it and keeps the item
                    BlockState old = level.blocks.put(pos, state);
                    if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state))) {
                        level.blocks.compute(pos, (p, s) -> old);
                        level.out.println("cancelled, the item is kept");
                    }
                }
                case "break" -> {
                    BlockPos pos = pos(words, 1);
                    if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos)))) {
                        level.m_7471_(pos, false);
                    }
                }
                case "summon" -> summon(words);
                case "use" -> use(words);
                case "list" -> { }
                default -> throw new IllegalArgumentException(words[0]);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            level.out.println("usage: place <block> x y z | break x y z | summon <type> x y z [baby] [on <type>] | use <type> <id> [creative] | list");
            return;
        }
        for (Entity e : level.entities) {
            String shown = "#" + e.id + " " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()) + " at " + e.m_20185_() + " "
                    + e.m_20186_() + " " + e.m_20189_() + (e instanceof LivingEntity living && living.m_6162_() ? " baby" : "")
                    + (e.m_20159_() ? " rides #" + e.m_20202_().id : "");
            for (Entity passenger : e.m_20197_()) {
                shown += " carries #" + passenger.id;
            }
            level.out.println(shown + (e instanceof WitherBoss wither ? " invulnerable " + wither.getInvulnerableTicks() : ""));
        }
        level.blocks.forEach((pos, state) -> level.out.println(state.m_60734_().name + " at " + pos));
    }

    private static BlockPos pos(String[] words, int i) {
        return new BlockPos(Integer.parseInt(words[i]), Integer.parseInt(words[i + 1]), Integer.parseInt(words[i + 2]));
    }

    // The vehicle, if any, joins first, then the rider, as the game does for a jockey.
    private void summon(String[] words) {
        Entity entity = EntityType.byName(words[1]).m_20615_(level);
        entity.m_6034_(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
        int i = 5;
        if (words.length > i && words[i].equals("baby")) {
            ((Mob) entity).m_6863_(true);
            i++;
        }
        if (words.length > i) {
            if (!words[i].equals("on") || words.length != i + 2) {
                throw new IllegalArgumentException(words[i]);
            }
            Entity vehicle = EntityType.byName(words[i + 1]).m_20615_(level);
            vehicle.m_20359_(entity);
            entity.m_20329_(vehicle);
            level.m_7967_(vehicle);
        }
        level.m_7967_(entity);
    }

    private void use(String[] words) {
        EntityType<?> eggType = EntityType.byName(words[1]);
        int id = Integer.parseInt(words[2]);
        Entity target = level.entities.stream().filter(e -> e.id == id).findFirst().orElseThrow(IllegalArgumentException::new);
        Player player = new Player(level);
        ItemStack egg = new ItemStack(new SpawnEggItem(eggType), 1);
        player.m_21008_(InteractionHand.MAIN_HAND, egg);
        player.m_150110_().f_35937_ = words.length > 3 && words[3].equals("creative");
        boolean cancelled = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target));
        level.out.println((cancelled ? "cancelled" : "not cancelled") + ", eggs left: " + egg.getCount());
    }
}

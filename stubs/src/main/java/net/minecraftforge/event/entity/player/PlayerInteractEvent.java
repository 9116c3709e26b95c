// Stands in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {

    /**
     * Forge's EntityInteract is cancelable and also gives the target's position; this stub does
     * neither.
     */
    public static class EntityInteract extends PlayerInteractEvent {
        private final Player player;
        private final InteractionHand hand;
        private final Entity target;

        public EntityInteract(Player player, InteractionHand hand, Entity target) {
            this.player = player;
            this.hand = hand;
            this.target = target;
        }

        public Player getEntity() { return player; }

        public InteractionHand getHand() { return hand; }

        public Level getLevel() { return player.level; }

        public Entity getTarget() { return target; }
    }
}

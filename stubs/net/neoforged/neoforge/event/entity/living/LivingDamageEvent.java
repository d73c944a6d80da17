// Stand-in for NeoForge's LivingDamageEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public class LivingDamageEvent {
    public static class Pre extends net.neoforged.bus.api.Event {
        private final LivingEntity entity;
        private final DamageSource source;
        /**
         * Only the new amount; NeoForge's also reports the original damage.
         */
        private float newDamage;

        public Pre(LivingEntity entity, DamageSource source, float damage) {
            this.entity = entity;
            this.source = source;
            this.newDamage = damage;
        }

        public LivingEntity getEntity() { return entity; }

        public DamageSource getSource() { return source; }

        public float getNewDamage() { return newDamage; }

        public void setNewDamage(float newDamage) { this.newDamage = newDamage; }
    }
}

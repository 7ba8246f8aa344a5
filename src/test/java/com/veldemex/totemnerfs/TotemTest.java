/*
 * Tests the revive path through Game.lethalHit, the same call the mixin makes. A revive restores a
 * percent of max health, replaces the active effects with the configured ones, uses one totem,
 * sends the world a status byte and starts both the capability cooldown and the item cooldown.
 * Other tests cover refusals and hits left to vanilla, saving the cooldown and carrying it over
 * death, restoring the item cooldown on join, respawn and login, and TotemCooldown's boundary
 * arithmetic.
 */
package com.veldemex.totemnerfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veldemex.totemnerfs.capability.TotemCooldown;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent;

import org.junit.jupiter.api.Test;

class TotemTest {
    private static final DamageSource FALL = new DamageSource("fall");

    @Test
    void reviveFromEitherHand() throws Exception {
        // The effect is written without a namespace, yet the result below shows
        // minecraft:regeneration.
        Game.configure("I:cooldownSeconds=30", "D:reviveHealthPercent=50", "S:revivePotionEffects <", "regeneration,5,1", ">");
        for (EnumHand hand : EnumHand.values()) {
            List<Byte> states = new ArrayList<>();
            // The world records each status byte, so the test can see the single 35 that vanilla's
            // totem check also sends.
            World world = new World(false) {
                @Override
                public void func_72960_a(Entity entity, byte state) {
                    states.add(state);
                }
            };
            EntityPlayerMP player = new EntityPlayerMP(world, "Steve");
            ItemStack totems = new ItemStack(Items.field_190929_cY, 2);
            player.func_184611_a(hand, totems);
            // Poison is added first to show that a revive clears existing effects before adding
            // the configured ones.
            player.func_70690_d(new PotionEffect(Potion.field_188414_b.func_82594_a(new ResourceLocation("poison")), 200, 0));

            assertEquals(true, Game.lethalHit(player, FALL));
            // 50 percent of 20 max health gives 10.0.
            assertEquals(10.0f, player.func_110143_aJ());
            // Amplifier 1 prints as x 2, and 5 seconds as 100 ticks.
            assertEquals("[minecraft:regeneration x 2, Duration: 100]", player.func_70651_bq().toString());
            assertEquals(1, totems.func_190916_E());
            assertEquals(Arrays.asList((byte) 35), states);
            // The cooldown runs on milliseconds, so a tolerance of one tick allows for the clock
            // moving between the revive and the read.
            assertEquals(600, Game.cooldown(player).getRemainingTicks(), 1);
            assertTrue(player.func_184811_cZ().func_185141_a(Items.field_190929_cY));
        }

        // 1 percent of 20 is 0.2, yet 1.0 is expected, so a revive leaves at least one health
        // point.
        Game.configure("D:reviveHealthPercent=1");
        EntityPlayerMP player = Game.player(1);
        assertEquals(true, Game.lethalHit(player, FALL));
        assertEquals(1.0f, player.func_110143_aJ());
    }

    @Test
    void reviveRefusedOrLeftToVanilla() throws Exception {
        Game.configure("I:cooldownSeconds=30");
        EntityPlayerMP player = Game.player(2);
        assertEquals(true, Game.lethalHit(player, FALL));
        // This hit lands during the 30-second cooldown, so the answer is false and the remaining
        // totem is kept.
        assertEquals(false, Game.lethalHit(player, FALL));
        assertEquals(1, player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());

        // With no cooldown, back-to-back revives both succeed and no cooldown of either kind is
        // set.
        Game.configure("I:cooldownSeconds=0");
        EntityPlayerMP free = Game.player(2);
        assertEquals(true, Game.lethalHit(free, FALL));
        assertFalse(Game.cooldown(free).isOnCooldown());
        assertFalse(free.func_184811_cZ().func_185141_a(Items.field_190929_cY));
        assertEquals(true, Game.lethalHit(free, FALL));

        EntityPlayerMP inVoid = Game.player(1);
        // Out-of-world damage marked as bypassing armour is left to vanilla, and the totem is not
        // used.
        assertNull(Game.lethalHit(inVoid, new DamageSource("outOfWorld").func_76359_i()));
        assertEquals(1, inVoid.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());
        // A non-player entity and a player with no totem are also left to vanilla.
        EntityLivingBase zombie = new EntityLivingBase(new World(false)) { };
        zombie.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_190929_cY, 1));
        assertNull(Game.lethalHit(zombie, FALL));
        assertNull(Game.lethalHit(Game.player(0), FALL));
    }

    @Test
    void cooldownSavedWithThePlayerAndKeptOnDeath() {
        EntityPlayerMP player = Game.player(0);
        Game.cooldown(player).setCooldownDuration(60);
        long expiration = Game.cooldown(player).getCooldownExpiration();

        EntityPlayerMP loaded = Game.player(0);
        // Saving to NBT and reading into a new player keeps the same expiration timestamp.
        loaded.func_70020_e(player.func_189511_e(new NBTTagCompound()));
        assertEquals(expiration, Game.cooldown(loaded).getCooldownExpiration());

        EntityPlayerMP respawned = Game.player(0);
        // true marks the clone as coming from a death, and the cooldown must still carry over.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, true));
        assertEquals(expiration, Game.cooldown(respawned).getCooldownExpiration());
    }

    @Test
    void itemCooldownRestoredOnlyWhileOnCooldown() {
        List<Function<EntityPlayerMP, Event>> events = Arrays.asList(
                p -> new EntityJoinWorldEvent(p, p.field_70170_p), PlayerRespawnEvent::new, PlayerLoggedInEvent::new);
        for (Function<EntityPlayerMP, Event> event : events) {
            EntityPlayerMP idle = Game.player(0);
            MinecraftForge.EVENT_BUS.post(event.apply(idle));
            // Without a running cooldown, none of the three events sets the item cooldown.
            assertFalse(idle.func_184811_cZ().func_185141_a(Items.field_190929_cY));

            EntityPlayerMP cooling = Game.player(0);
            Game.cooldown(cooling).setCooldownDuration(60);
            MinecraftForge.EVENT_BUS.post(event.apply(cooling));
            assertTrue(cooling.func_184811_cZ().func_185141_a(Items.field_190929_cY));
        }
    }

    @Test
    void totemCooldownEdges() {
        TotemCooldown cooldown = new TotemCooldown();
        // 1 second from time 1000 expires at 2000, so these times are milliseconds.
        cooldown.setCooldownDuration(1, 1000);
        assertTrue(cooldown.isOnCooldown(1999));
        // The end is exclusive: still cooling at 1999, free at 2000.
        assertFalse(cooldown.isOnCooldown(2000));
        assertEquals(1, cooldown.getRemainingTicks(1999));
        // Remaining ticks round up at 50 ms a tick: 1 ms is 1 tick, and 120 ms is 2.4, which gives
        // 3.
        assertEquals(3, cooldown.getRemainingTicks(1880));
        assertEquals(0, cooldown.getRemainingTicks(2000));
        // A zero duration gives no cooldown even for an earlier time such as 0, so it is not
        // stored as an expiry at 1000.
        cooldown.setCooldownDuration(0, 1000);
        assertFalse(cooldown.isOnCooldown(0));
    }
}

/*
 * Registers one numeric attribute under the auto_elytra_swap namespace. On the mod event bus, it
 * attaches that attribute to the player entity type so every player carries an instance of it.
 */
package net.mcreator.autoelytraswap.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class AutoElytraSwapModAttributes {
	public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(BuiltInRegistries.ATTRIBUTE, "auto_elytra_swap");

	/**
	 * Holds an inventory slot index, with a range of -1 to 9999 and a default of -1 before any
	 * slot is stored. It is syncable, so its value is sent to clients.
	 */
	public static final DeferredHolder<Attribute, Attribute> LAST_KNOWN_CHESTPIECE_LOCATION = REGISTRY.register("last_known_chestpiece_location", () -> new RangedAttribute("attribute.auto_elytra_swap.last_known_chestpiece_location", -1d, -1d, 9999d).setSyncable(true).setSentiment(Attribute.Sentiment.NEUTRAL));

	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event) {
		// Without this the attribute is absent on players, and the swap procedure's direct
		// getAttribute call would have no instance to set.
		event.add(EntityType.PLAYER, LAST_KNOWN_CHESTPIECE_LOCATION);
	}
}

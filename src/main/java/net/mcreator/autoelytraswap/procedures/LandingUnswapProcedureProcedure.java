/*
 * Swaps a worn chest armor piece for an elytra from the inventory when a server-side player starts
 * a long fall, then swaps it back once gliding stops. The tick handler records the elytra's slot
 * in the player's slot-index attribute, starts gliding and calls execute. Execute re-queues itself
 * while the player glides, then reads that slot back and reverses the exchange. The attribute is
 * the only state shared between the two steps.
 */
package net.mcreator.autoelytraswap.procedures;

import net.mcreator.autoelytraswap.AutoElytraSwapMod;
import net.mcreator.autoelytraswap.init.AutoElytraSwapModAttributes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

@EventBusSubscriber
public class LandingUnswapProcedureProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player player = event.getEntity();
		Level world = player.level();
		// This is read once before the check, and it is the stack copied into the elytra's old
		// slot below.
		ItemStack chestpiece = player.getItemBySlot(EquipmentSlot.CHEST);
		// Swaps in an elytra once a fall starts to hurt.
		if (!world.isClientSide() && !player.onGround() && !player.isFallFlying() && player.fallDistance > 3 && chestpiece.is(ItemTags.create(ResourceLocation.parse("minecraft:chest_armor")))
				&& chestpiece.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE)) == 0 && player.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandler) {
			// Only the first elytra in the handler's first 36 slots is used, because the return
			// ends the scan. Example: a chestplate is worn and an elytra is in slot 7. The chest
			// slot then holds the elytra, slot 7 holds the chestplate, and the attribute becomes
			// 7.
			for (int slot = 0; slot < 36; slot++)
				if (_modHandler.getStackInSlot(slot).getItem() == Items.ELYTRA) {
					// Copies are stored so the chest slot and the inventory slot never share one
					// ItemStack instance.
					player.setItemSlot(EquipmentSlot.CHEST, _modHandler.getStackInSlot(slot).copy());
					_modHandler.setStackInSlot(slot, chestpiece.copy());
					// This must be set before execute runs, because execute reads it to find where
					// the chestpiece went.
					player.getAttribute(AutoElytraSwapModAttributes.LAST_KNOWN_CHESTPIECE_LOCATION).setBaseValue(slot);
					// Once gliding starts, the !isFallFlying guard fails on later ticks, so the
					// swap is not repeated mid-glide. Execute also sees the glide and defers the
					// swap back.
					player.startFallFlying();
					execute(world, player.getX(), player.getY(), player.getZ(), player);
					return;
				}
		}
	}

	/**
	 * Returns early for a null or removed entity, which also ends the polling chain.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || entity.isRemoved())
			return;
		double chestpiecelocation = 0;
		ItemStack elytracopy = ItemStack.EMPTY;
		ItemStack chestpiece = ItemStack.EMPTY;
		//Checks if they are finished falling before swapping elytra out
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.isFallFlying() : false)) {
			// While the entity is still gliding, retry every 10 ticks.
			// Each retry re-reads the slot index, so the swap runs on the first check after
			// gliding ends.
			AutoElytraSwapMod.queueServerWork(10, () -> {
				// Position is re-read from the entity, so the sound plays where the entity is when
				// the swap finally happens.
				execute(world, entity.getX(), entity.getY(), entity.getZ(), entity);
			});
		} else {
			// An entity without the attribute falls back to slot 0. For players, this is the index
			// the tick handler stored.
			chestpiecelocation = (entity instanceof LivingEntity _livingEntity) && _livingEntity.getAttributes().hasAttribute(AutoElytraSwapModAttributes.LAST_KNOWN_CHESTPIECE_LOCATION) ? _livingEntity.getAttribute(AutoElytraSwapModAttributes.LAST_KNOWN_CHESTPIECE_LOCATION).getBaseValue() : 0;
			// Swaps back only if an elytra is still worn, the stored slot still holds chest armor,
			// and neither item has Curse of Binding. If either item was moved meanwhile, nothing
			// changes and no further check is queued.
			if ((Items.ELYTRA) == (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getItem() && (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt ? _modHandlerEnt.getStackInSlot((int) (chestpiecelocation)).copy() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("minecraft:chest_armor")))
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE)) == 0
					&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt ? _modHandlerEnt.getStackInSlot((int) (chestpiecelocation)).copy() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE)) == 0) {
				chestpiece = ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt) ? _modHandlerEnt.getStackInSlot((int) (chestpiecelocation)).copy() : ItemStack.EMPTY).copy();
				elytracopy = (entity instanceof LivingEntity _livEnt ? _livEnt.getItemBySlot(EquipmentSlot.CHEST) : ItemStack.EMPTY).copy();
				if (entity instanceof Player _player) {
					// Index 2 of the player's armor list is the chest slot. Players are changed
					// through that list, other living entities through setItemSlot.
					_player.getInventory().armor.set(2, ItemStack.EMPTY);
					_player.getInventory().setChanged();
				} else if (entity instanceof LivingEntity _entity)
					_entity.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerSlotEntSlot) {
					ItemStack _setstack = ItemStack.EMPTY.copy();
					_setstack.setCount(1);
					_modHandlerSlotEntSlot.setStackInSlot((int) (chestpiecelocation), _setstack);
				}
				if (entity instanceof Player _player) {
					_player.getInventory().armor.set(2, chestpiece);
					_player.getInventory().setChanged();
				} else if (entity instanceof LivingEntity _entity)
					_entity.setItemSlot(EquipmentSlot.CHEST, chestpiece);
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerSlotEntSlot) {
					ItemStack _setstack = elytracopy.copy();
					_setstack.setCount(1);
					_modHandlerSlotEntSlot.setStackInSlot((int) (chestpiecelocation), _setstack);
				}
				// On the server the sound goes to nearby players with none excluded; on a client
				// it plays only locally, at volume 0.5 and pitch 1.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("item.armor.equip_elytra")), SoundSource.PLAYERS, 0.5f, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("item.armor.equip_elytra")), SoundSource.PLAYERS, 0.5f, 1, false);
					}
				}
			}
		}
	}
}

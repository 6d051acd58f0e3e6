// Stand-in of Minecraft 1.21.4, not the game.
package net;

import java.util.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface minecraft {
	interface core {
		record BlockPos(double x, double y, double z) {
			/**
			 * Coordinates stay doubles after flooring, while the game's BlockPos holds ints.
			 */
			public static BlockPos containing(double x, double y, double z) { return new BlockPos(Math.floor(x), Math.floor(y), Math.floor(z)); }
		}

		interface registries {
			enum BuiltInRegistries {
				ATTRIBUTE, SOUND_EVENT;
				/**
				 * Returns the id itself, while the game's registry returns the registered entry.
				 */
				public Object getValue(String id) { return id; }
			}

			enum Registries { ENCHANTMENT }
		}
	}

	interface resources { class ResourceLocation {
		public static String parse(String id) { return id; }
	} }

	interface sounds { enum SoundSource { PLAYERS } }

	interface tags { class ItemTags {
		/**
		 * Gives a fixed set that holds only the iron chestplate for chest_armor and is empty for
		 * other ids, unlike the game, whose tag contents come from data packs.
		 */
		public static Set<String> create(String id) { return id.equals("minecraft:chest_armor") ? Set.of(world.item.Items.IRON_CHESTPLATE) : Set.of(); }
	} }

	interface world {
		interface entity {
			enum EntityType {
				PLAYER;
				public final Map<Object, Attribute> attributes = new HashMap<>();
			}

			enum EquipmentSlot { FEET, LEGS, CHEST, HEAD }

			class Entity {
				Level entityLevel;
				public double x, y, z;
				public float fallDistance;
				public boolean onGround, removed;

				public Level level() { return entityLevel; }
				public double getX() { return x; }
				public double getY() { return y; }
				public double getZ() { return z; }
				public boolean onGround() { return onGround; }
				public boolean isRemoved() { return removed; }
				public Object getCapability(java.util.function.Function<Entity, ?> capability, Object context) { return capability.apply(this); }
			}

			class LivingEntity extends Entity {
				public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
				final Map<Object, Attribute> attributes = new HashMap<>();
				public boolean fallFlying;

				public boolean isFallFlying() { return fallFlying; }
				public LivingEntity getAttributes() { return this; }
				public boolean hasAttribute(Object holder) { return attributes.containsKey(holder); }
				public Attribute getAttribute(Object holder) { return attributes.get(holder); }
				public ItemStack getItemBySlot(EquipmentSlot slot) { return armor.get(slot.ordinal()); }
				public void setItemSlot(EquipmentSlot slot, ItemStack stack) { armor.set(slot.ordinal(), stack); }
			}

			interface player { class Player extends LivingEntity {
				public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

				public Player(Level entityLevel) {
					this.entityLevel = entityLevel;
					EntityType.PLAYER.attributes.forEach((holder, attribute) -> attributes.put(holder, new Attribute(attribute.baseValue)));
				}

				public Player getInventory() { return this; }
				public void setChanged() {}
				public void startFallFlying() { fallFlying = true; }
			} }

			interface ai { interface attributes {
				// Also an entity's instance of one.
				class Attribute {
					public enum Sentiment { NEUTRAL }
					double baseValue;
					public Attribute(double defaultValue) { baseValue = defaultValue; }
					public Attribute setSyncable(boolean syncable) { return this; }
					public Attribute setSentiment(Sentiment sentiment) { return this; }
					public double getBaseValue() { return baseValue; }
					public void setBaseValue(double value) { baseValue = value; }
				}

				class RangedAttribute extends Attribute {
					/**
					 * Min and max are ignored, unlike the game, which clamps values to that range.
					 */
					public RangedAttribute(String descriptionId, double defaultValue, double min, double max) { super(defaultValue); }
				}
			} }
		}

		interface item {
			interface Items {
				String ELYTRA = "elytra", IRON_CHESTPLATE = "iron_chestplate";
			}

			// Counts aren't kept: a stack is a value, its own copy.
			record ItemStack(String id, Set<Object> enchantments) {
				public static final ItemStack EMPTY = new ItemStack("air", Set.of());
				public String getItem() { return id; }
				/**
				 * Returns the same stack, and setCount does nothing, while the game copies stacks
				 * and tracks their counts.
				 */
				public ItemStack copy() { return this; }
				public void setCount(int count) {}
				public boolean is(Set<String> tag) { return tag.contains(id); }
				public int getEnchantmentLevel(Object enchantment) { return enchantments.contains(enchantment) ? 1 : 0; }
			}

			interface enchantment { enum Enchantments { BINDING_CURSE } }
		}

		interface level {
			// Registry lookups hand on their keys.
			interface LevelAccessor {
				default LevelAccessor registryAccess() { return this; }
				default LevelAccessor lookupOrThrow(Object registry) { return this; }
				default Object getOrThrow(Object key) { return key; }
			}

			class Level implements LevelAccessor {
				public final List<Object> playedSounds = new ArrayList<>();
				public boolean isClientSide() { return false; }
				public void playSound(Object player, Object pos, Object sound, Object source, float volume, float pitch) { playedSounds.add(sound + " at " + pos); }
				public void playLocalSound(double x, double y, double z, Object sound, Object source, float volume, float pitch, boolean distanceDelay) {}
			}
		}
	}
}

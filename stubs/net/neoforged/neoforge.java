// Stand-in of NeoForge, not the loader.
package net.neoforged;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public interface neoforge {
	interface capabilities { interface Capabilities { interface ItemHandler {
		/**
		 * Exposes only the 36 main slots, while NeoForge's player handler also covers armor and
		 * offhand.
		 */
		Function<Entity, IItemHandlerModifiable> ENTITY = entity -> entity instanceof Player player ? () -> player.items : null;
	} } }

	interface items { interface IItemHandlerModifiable {
		List<ItemStack> stacks();
		default ItemStack getStackInSlot(int slot) { return stacks().get(slot); }
		default void setStackInSlot(int slot, ItemStack stack) { stacks().set(slot, stack); }
	} }

	interface common { interface NeoForge {
		IEventBus EVENT_BUS = BusBuilder.builder().build();
	} }

	interface event {
		interface entity { class EntityAttributeModificationEvent extends Event {
			public void add(EntityType type, Supplier<Attribute> attribute) { type.attributes.put(attribute, attribute.get()); }
		} }

		interface tick {
			abstract class ServerTickEvent extends Event { public static class Post extends ServerTickEvent {} }

			abstract class PlayerTickEvent extends Event {
				public static class Post extends PlayerTickEvent {
					final Player player;
					public Post(Player player) { this.player = player; }
					public Player getEntity() { return player; }
				}
			}
		}
	}

	interface registries {
		class DeferredRegister<T> extends ArrayList<Runnable> {
			public static <T> DeferredRegister<T> create(Object registry, String namespace) { return new DeferredRegister<>(); }

			public DeferredHolder<T, T> register(String name, Supplier<? extends T> supplier) {
				DeferredHolder<T, T> holder = new DeferredHolder<>();
				add(() -> holder.value = supplier.get());
				return holder;
			}

			/**
			 * Runs every supplier at once, while NeoForge creates the entries later, during its
			 * registry event.
			 */
			public void register(IEventBus modBus) { forEach(Runnable::run); }
		}

		class DeferredHolder<R, T extends R> implements Supplier<T> {
			T value;
			public T get() { return value; }
		}
	}
}

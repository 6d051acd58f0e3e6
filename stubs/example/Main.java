// Stand-in host: loads the mod as NeoForge does, ticks a server and plays one fall.
package example;

import java.util.Set;
import net.mcreator.autoelytraswap.AutoElytraSwapMod;
import net.mcreator.autoelytraswap.init.AutoElytraSwapModAttributes;
import net.mcreator.autoelytraswap.procedures.LandingUnswapProcedureProcedure;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.tick.*;

public class Main {
	static {
		// NeoForge builds the mod bus and hands it to the mod constructor itself, but here the
		// host builds it and does the registering and posting by hand.
		IEventBus modBus = BusBuilder.builder().build();
		new AutoElytraSwapMod(modBus);
		modBus.register(AutoElytraSwapModAttributes.class);
		NeoForge.EVENT_BUS.register(LandingUnswapProcedureProcedure.class);
		modBus.post(new EntityAttributeModificationEvent());
	}

	public static String play(String... args) {
		Player player = new Player(new Level());
		player.armor.set(2, new ItemStack(Items.IRON_CHESTPLATE, args.length > 1 ? Set.of(Enchantments.BINDING_CURSE) : Set.of()));
		int slot = Integer.parseInt(args[0]);
		player.items.set(slot, new ItemStack(Items.ELYTRA, Set.of()));
		String out = "";
		for (int tick = 1; tick <= 40; tick++) {
			player.x = ++player.fallDistance;
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
			NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
			if (tick == 30 || tick == 40) {
				out += (tick == 30 ? "falling" : "\nlanded") + ": chest " + player.armor.get(2).getItem() + ", slot " + player.items.get(slot).getItem() + ", sounds " + player.level().playedSounds;
				player.onGround = true;
				player.fallFlying = false;
			}
		}
		return out;
	}

	public static void main(String[] args) {
		System.out.println(play(args));
	}
}

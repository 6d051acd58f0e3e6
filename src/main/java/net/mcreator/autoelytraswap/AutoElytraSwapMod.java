/*
 * Mod entry point: it hooks itself onto the NeoForge game bus, registers the attribute register on
 * the mod bus, and keeps a queue of actions keyed by server tick. Other code files actions with
 * queueServerWork, and each post server tick runs and drops the batch due at the new count.
 */
package net.mcreator.autoelytraswap;

import java.util.*;
import net.mcreator.autoelytraswap.init.AutoElytraSwapModAttributes;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@Mod("auto_elytra_swap")
public class AutoElytraSwapMod {
	private static final Map<Integer, List<Runnable>> workQueue = new HashMap<>();
	private static int serverTicks;

	public AutoElytraSwapMod(IEventBus modEventBus) {
		NeoForge.EVENT_BUS.register(this);
		AutoElytraSwapModAttributes.REGISTRY.register(modEventBus);
	}

	public static void queueServerWork(int tick, Runnable action) {
		// The due key is the current counter plus the delay: with the counter at 10, a delay of 3
		// files the action under 13, which the third following post tick runs.
		workQueue.computeIfAbsent(serverTicks + tick, due -> new ArrayList<>()).add(action);
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		// The counter is raised before the lookup, so each tick takes the key one past the last
		// one served, and remove frees that list.
		List<Runnable> actions = workQueue.remove(++serverTicks);
		if (actions != null)
			actions.forEach(Runnable::run);
	}
}

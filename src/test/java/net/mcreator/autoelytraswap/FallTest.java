/*
 * Plays a fall with an elytra in slot 5 and checks three things: the chest piece swaps while
 * falling, it swaps back with one equip sound after landing, and a binding-cursed chestplate stops
 * both.
 */
package net.mcreator.autoelytraswap;

import static example.Main.play;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FallTest {
	static final String WORN = "chest iron_chestplate, slot elytra, sounds ";

	@Test
	public void swapsAndSwapsBack() {
		assertEquals("falling: chest elytra, slot iron_chestplate, sounds []\nlanded: " + WORN + "[item.armor.equip_elytra at BlockPos[x=33.0, y=0.0, z=0.0]]", play("5"));
	}

	@Test
	public void bindingCurseBlocksSwap() {
		assertEquals("falling: " + WORN + "[]\nlanded: " + WORN + "[]", play("5", "cursed"));
	}
}

package net.mcreator.instantskyfarm.procedures;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.mcreator.instantskyfarm.client.particle.SkyFarmParticleParticle;
import net.minecraft.client.main.Main;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

class SkyFarmSetProcedureTest {
	@Test
	void clickWithEnoughKitsBuildsTheFarm() {
		// Slot 0 (main hand) holds 40 and slot 1 holds 30; afterwards slot 0 is empty and slot 1
		// keeps 6, so 64 were used.
		Main game = new Main("east", 40, 30);
		game.click(MAIN_HAND, OFF_HAND);
		assertEquals(MAIN_HAND, game.serverPlayer.swingingArm);
		// Server sound at the block centre 100.5 64.5 200.5, client sound at the block corner 100
		// 64 200.
		assertEquals(List.of("instantskyfarm:sky_farm_set at 100.5 64.5 200.5 volume 200.0"), game.server.sounds);
		assertEquals(List.of("instantskyfarm:sky_farm_set at 100.0 64.0 200.0 volume 200.0"), game.client.sounds);
		assertEquals(List.of("instantskyfarm:sky_farm_particle x4096 at 106.5 65.0 200.5"), game.server.particles);
		// One client player is connected, so the server's one record of 4096 becomes 4096
		// particles on that client.
		assertEquals(4096, game.client.particles.size());
		assertTrue(game.client.particles.stream().allMatch(SkyFarmParticleParticle.class::isInstance));
		assertEquals(Main.variables(game.serverPlayer), Main.variables(game.clientPlayer));
		game.tick(59);
		assertEquals(List.of(), game.server.placed);
		game.tick(1);
		assertEquals(towers("100 %d 188", "NONE"), game.server.placed);
		for (Player player : List.of(game.serverPlayer, game.clientPlayer)) {
			// Both worlds lose each marker inside the cleared box and keep all six just outside
			// it.
			assertEquals(List.of(), Main.stone(player.level(), Main.INSIDE));
			assertEquals(Main.OUTSIDE, Main.stone(player.level(), Main.OUTSIDE));
			assertTrue(Main.inventory(player).getStackInSlot(0).isEmpty());
			assertEquals(6, Main.inventory(player).getStackInSlot(1).getCount());
		}
	}

	@Test
	void serverSendsTheOriginToItsClient() {
		Main game = new Main("south", 64);
		// Only the server's event is posted, so the client's copy can only come from the sync
		// message.
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(game.serverPlayer, MAIN_HAND));
		assertEquals("112.5 62.0 200.5", Main.variables(game.clientPlayer));
	}

	@Test
	void eachFacingTurnsTheSections() {
		// South, west and north move the tower base to x 112, z 212 and x 88, each with its own
		// turn; east is z 188, unturned.
		Map.of("south", towers("112 %d 200", "CLOCKWISE_90"), "west", towers("100 %d 212", "CLOCKWISE_180"), "north", towers("88 %d 200", "COUNTERCLOCKWISE_90")).forEach((facing, placed) -> {
			Main game = new Main(facing, 64);
			game.click(MAIN_HAND, OFF_HAND);
			game.tick(60);
			assertEquals(placed, game.server.placed, facing);
		});
	}

	@Test
	void refusedClicksChangeNothing() {
		// 63 kits (40 + 23), one short of 64.
		assertRefused(new Main("east", 40, 23), MAIN_HAND, OFF_HAND);
		// 70 kits, but nothing in the main hand.
		assertRefused(new Main("east", 0, 40, 30), MAIN_HAND, OFF_HAND);
		assertRefused(new Main("east", 40, 30), OFF_HAND);
	}

	@Test
	void executeWithoutAnEventRunsTheJob() {
		Main game = new Main("east", 64);
		SkyFarmSetProcedure.execute(game.server, 1, 2, 3, game.serverPlayer);
		// A null entity adds nothing: the sound uses the passed 1 2 3 plus 0.5, while the towers
		// still follow the player.
		SkyFarmSetProcedure.execute(game.server, 1, 2, 3, null);
		assertEquals(List.of("instantskyfarm:sky_farm_set at 1.5 2.5 3.5 volume 200.0"), game.server.sounds);
		assertEquals(List.of(), Main.stone(game.server, Main.INSIDE));
		assertTrue(Main.inventory(game.serverPlayer).getStackInSlot(0).isEmpty());
		game.tick(60);
		assertEquals(towers("100 %d 188", "NONE"), game.server.placed);
	}

	private static void assertRefused(Main game, InteractionHand... hands) {
		int kits = kits(game.serverPlayer);
		game.click(hands);
		game.tick(60);
		for (Player player : List.of(game.serverPlayer, game.clientPlayer)) {
			assertEquals(Main.INSIDE, Main.stone(player.level(), Main.INSIDE));
			assertEquals(kits, kits(player));
		}
		assertEquals(List.of(), game.server.placed);
	}

	private static int kits(Player player) {
		return IntStream.range(0, Main.inventory(player).getSlots()).map(slot -> Main.inventory(player).getStackInSlot(slot).getCount()).sum();
	}

	private static List<String> towers(String at, String rotation) {
		// Four entries, trap_tower_01 to _04, with y = 62 + 48·i: 62, 110, 158, 206.
		return IntStream.range(0, 4).mapToObj(i -> "instantskyfarm:trap_tower_0" + (i + 1) + " at " + String.format(at, 62 + 48 * i) + " " + rotation).toList();
	}
}

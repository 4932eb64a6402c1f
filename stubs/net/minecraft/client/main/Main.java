// Stand-in game: a server world and a client world, each with a player at the same place, with the
// facing and kits given and stone markers just inside and outside the box that a click clears. main plays
// one click and 60 server ticks. Arguments: a facing, then kit counts for slots 0, 1, ... (0: main hand).
package net.minecraft.client.main;

import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.mcreator.instantskyfarm.init.InstantskyfarmModItems;
import net.mcreator.instantskyfarm.network.InstantskyfarmModVariables;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Main {
	static {
		try {
			ModLoader.load(Dist.CLIENT);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Corners of the cleared box, x 60 to 139, y 64 to 263, z 160 to 239 around the player; each
	 * OUTSIDE marker sits one block past a face.
	 */
	public static final List<BlockPos> INSIDE = List.of(new BlockPos(60, 64, 160), new BlockPos(139, 263, 239));
	public static final List<BlockPos> OUTSIDE = List.of(new BlockPos(59, 64, 200), new BlockPos(140, 64, 200), new BlockPos(100, 63, 200), new BlockPos(100, 264, 200),
			new BlockPos(100, 64, 159), new BlockPos(100, 64, 240));
	public final ServerLevel server = new ServerLevel();
	public final ClientLevel client = new ClientLevel();
	public final Player clientPlayer = new Player(client);
	public final ServerPlayer serverPlayer = new ServerPlayer(server, clientPlayer);

	public Main(String facing, int... kits) {
		for (Player player : List.of(clientPlayer, serverPlayer)) {
			// Yaw is ordinal times 90, so east (3) gives 270, which Direction.fromYRot maps back
			// to east.
			player.moveTo(100.5, 64, 200.5, Direction.valueOf(facing.toUpperCase()).ordinal() * 90, 0);
			for (int slot = 0; slot < kits.length; slot++) {
				ItemStack stack = new ItemStack(InstantskyfarmModItems.SKY_FARM_KIT.get());
				stack.setCount(kits[slot]);
				inventory(player).setStackInSlot(slot, stack);
			}
			Stream.concat(INSIDE.stream(), OUTSIDE.stream()).forEach(marker -> player.level().setBlock(marker, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL));
		}
	}

	public static IItemHandlerModifiable inventory(Player player) {
		return (IItemHandlerModifiable) player.getCapability(Capabilities.ItemHandler.ENTITY, null);
	}

	// As in the game, the client and then the server post the event for each hand in turn.
	public void click(InteractionHand... hands) {
		for (Player player : List.of(clientPlayer, serverPlayer))
			for (InteractionHand hand : hands)
				NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
	}

	public static List<BlockPos> stone(Level level, List<BlockPos> markers) {
		return markers.stream().filter(marker -> level.getBlockState(marker).block() == Blocks.STONE).toList();
	}

	public static String variables(Player player) {
		InstantskyfarmModVariables.PlayerVariables vars = player.getData(InstantskyfarmModVariables.PLAYER_VARIABLES);
		return vars.Pos_X + " " + vars.Pos_Y + " " + vars.Pos_Z;
	}

	public static void main(String[] args) {
		Main game = new Main(args[0], Arrays.stream(args).skip(1).mapToInt(Integer::parseInt).toArray());
		game.click(InteractionHand.MAIN_HAND, InteractionHand.OFF_HAND);
		for (Player player : List.of(game.serverPlayer, game.clientPlayer))
			System.out.println((player == game.serverPlayer ? "server" : "client") + ": swing " + player.swingingArm + "; sound " + player.level().sounds + "; markers kept "
					+ stone(player.level(), INSIDE).size() + " of " + INSIDE.size() + " inside, " + stone(player.level(), OUTSIDE).size() + " of " + OUTSIDE.size()
					+ " outside; player variables " + variables(player));
		System.out.println("particles sent " + game.server.particles + ", made by the client " + game.client.particles.size() + " "
				+ game.client.particles.stream().map(particle -> particle.getClass().getSimpleName()).distinct().toList());
		game.tick(59);
		System.out.println("structures after 59 ticks " + game.server.placed);
		game.tick(1);
		System.out.println("structures after 60 ticks " + game.server.placed);
		for (Player player : List.of(game.serverPlayer, game.clientPlayer))
			System.out.println((player == game.serverPlayer ? "server" : "client") + " kits left in slots 0, 1, ...: "
					+ IntStream.range(0, args.length - 1).mapToObj(slot -> inventory(player).getStackInSlot(slot).getCount()).toList());
	}
}

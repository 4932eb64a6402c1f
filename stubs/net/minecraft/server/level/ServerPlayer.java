// Stand-in.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	// The client's player at the other end of this player's connection.
	public final Player connection;

	public ServerPlayer(ServerLevel level, Player connection) {
		super(level);
		this.connection = connection;
		level.players().add(this);
	}
}

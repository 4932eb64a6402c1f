// Stand-in: records the particles and structures as text, and sends the particles on to each player's client.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ServerLevel extends Level {
	public final List<String> particles = new ArrayList<>();
	public final List<String> placed = new ArrayList<>();
	private final List<ServerPlayer> players = new ArrayList<>();

	public ServerLevel() {
		super(false);
	}

	public List<ServerPlayer> players() {
		return players;
	}

	public StructureTemplateManager getStructureManager() {
		return StructureTemplate::new;
	}

	/**
	 * Every player gets the particles, however far; the game leaves out distant players.
	 */
	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		particles.add(BuiltInRegistries.PARTICLE_TYPE.getKey(type.getType()) + " x" + count + " at " + x + " " + y + " " + z);
		for (ServerPlayer player : players)
			for (int i = 0; i < count; i++)
				((ClientLevel) player.connection.level()).addParticle(type, x + random.nextGaussian() * xDist, y + random.nextGaussian() * yDist, z + random.nextGaussian() * zDist,
						random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
		return players.size();
	}
}

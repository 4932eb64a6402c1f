// Stand-in: plays a sound only when its mod's sounds.json has it, and keeps the particles made.
package net.minecraft.client.multiplayer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public final List<Particle> particles = new ArrayList<>();

	public ClientLevel() {
		super(true);
	}

	@Override
	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		InputStream json = ClientLevel.class.getResourceAsStream("/assets/" + sound.location().namespace() + "/sounds.json");
		if (json != null && JsonParser.parseReader(new InputStreamReader(json)).getAsJsonObject().has(sound.location().path()))
			record(sound, x, y, z, volume);
	}

	public void addParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		// Every call makes a particle here; the game's client may drop some by particle setting or
		// distance.
		particles.add(ParticleEngine.createParticle(options, this, x, y, z, xSpeed, ySpeed, zSpeed));
	}
}

// Stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;

public class BuiltInRegistries {
	/**
	 * Same object as its Registries key, unlike the game.
	 */
	public static final Registry<SoundEvent> SOUND_EVENT = Registries.SOUND_EVENT;
	public static final Registry<ParticleType<?>> PARTICLE_TYPE = Registries.PARTICLE_TYPE;
}

/*
 * Declares the mod's one custom particle type in the particle-type registry, and the client binds
 * a renderer to SKY_FARM_PARTICLE separately.
 */
package net.mcreator.instantskyfarm.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class InstantskyfarmModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, "instantskyfarm");
	/**
	 * The true flag makes this type override the client's particle limiter when it is spawned.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SKY_FARM_PARTICLE = REGISTRY.register("sky_farm_particle", () -> new SimpleParticleType(true));
}

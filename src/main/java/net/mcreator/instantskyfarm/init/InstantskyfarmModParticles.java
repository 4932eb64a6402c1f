/*
 * A client-only mod-bus listener that tells the game how to build the sky farm particle from its
 * sprite set.
 */
package net.mcreator.instantskyfarm.init;

import net.mcreator.instantskyfarm.client.particle.SkyFarmParticleParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class InstantskyfarmModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// Calling get() works here because registries are filled before this event fires, and the
		// provider receives the sprites loaded for this particle id.
		event.registerSpriteSet(InstantskyfarmModParticleTypes.SKY_FARM_PARTICLE.get(), SkyFarmParticleParticle::provider);
	}
}

// Stand-in: each provider gets the sprite set of assets/<namespace>/particles/<path>.json.
package net.minecraft.client.particle;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
	private static final Map<ParticleType<?>, ParticleProvider<?>> PROVIDERS = new HashMap<>();

	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}

	/**
	 * Reads the texture list at registration and throws if it is absent; the game loads sprites
	 * later, on resource reload.
	 */
	public static <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
		InputStream json = ParticleEngine.class.getResourceAsStream("/assets/" + id.namespace() + "/particles/" + id.path() + ".json");
		if (json == null)
			throw new IllegalStateException("Missing texture list for particle " + id);
		List<ResourceLocation> textures = JsonParser.parseReader(new InputStreamReader(json)).getAsJsonObject().getAsJsonArray("textures").asList().stream().map(JsonElement::getAsString)
				.map(ResourceLocation::parse).toList();
		PROVIDERS.put(type, registration.create(random -> textures.get(random.nextInt(textures.size()))));
	}

	@SuppressWarnings("unchecked")
	public static Particle createParticle(ParticleOptions options, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) PROVIDERS.get(options.getType());
		// The game returns null for an unknown type; this throws.
		if (provider == null)
			throw new IllegalStateException("No particle provider for " + BuiltInRegistries.PARTICLE_TYPE.getKey(options.getType()));
		return provider.createParticle(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
	}
}

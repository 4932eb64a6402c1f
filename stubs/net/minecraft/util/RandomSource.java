// Stand-in.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	int nextInt(int bound);

	double nextGaussian();

	static RandomSource create() {
		return new Impl();
	}

	/**
	 * Plain java.util.Random, unlike the game's LegacyRandomSource.
	 */
	class Impl extends Random implements RandomSource {
	}
}

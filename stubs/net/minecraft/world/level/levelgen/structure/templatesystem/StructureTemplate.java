// Stand-in: empty where data/<namespace>/structure/<path>.nbt is missing, as in the game.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public class StructureTemplate {
	private final ResourceLocation id;
	private final boolean empty;

	public StructureTemplate(ResourceLocation id) {
		this.id = id;
		this.empty = StructureTemplate.class.getResource("/data/" + id.namespace() + "/structure/" + id.path() + ".nbt") == null;
	}

	public boolean placeInWorld(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		if (empty)
			return false;
		// Records text instead of placing blocks; pivot, random and flags are ignored.
		level.placed.add(id + " at " + pos + " " + settings.getRotation());
		return true;
	}
}

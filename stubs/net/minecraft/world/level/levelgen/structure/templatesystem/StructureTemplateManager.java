// Stand-in.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.resources.ResourceLocation;

public interface StructureTemplateManager {
	StructureTemplate getOrCreate(ResourceLocation id);
}

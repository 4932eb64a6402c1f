// Stand-in: here each key is its registry.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.neoforged.neoforge.attachment.AttachmentType;

public class NeoForgeRegistries {
	public static class Keys {
		public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = new Registry<>();
	}
}

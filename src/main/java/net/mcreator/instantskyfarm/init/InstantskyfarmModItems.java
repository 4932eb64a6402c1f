/*
 * Registers the mod's single item with NeoForge's deferred item register under the instantskyfarm
 * namespace.
 */
package net.mcreator.instantskyfarm.init;

import net.mcreator.instantskyfarm.item.SkyFarmKitItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class InstantskyfarmModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("instantskyfarm");
	/**
	 * The holder resolves only after registration, which is why the creative tab reads it lazily
	 * through get().
	 */
	public static final DeferredItem<Item> SKY_FARM_KIT = REGISTRY.register("sky_farm_kit", SkyFarmKitItem::new);
}

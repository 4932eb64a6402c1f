/*
 * Builds the mod's creative tab, with the kit as both its icon and its only entry, plus a search
 * bar.
 */
package net.mcreator.instantskyfarm.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class InstantskyfarmModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "instantskyfarm");
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> INSTANT_SKY_FARM = REGISTRY.register("instant_sky_farm",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.instantskyfarm.instant_sky_farm")).icon(() -> new ItemStack(InstantskyfarmModItems.SKY_FARM_KIT.get())).displayItems((parameters, tabData) -> {
				tabData.accept(InstantskyfarmModItems.SKY_FARM_KIT.get());
			}).withSearchBar().build());
}

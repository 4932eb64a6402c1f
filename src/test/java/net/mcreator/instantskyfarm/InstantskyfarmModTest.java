package net.mcreator.instantskyfarm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.instantskyfarm.init.InstantskyfarmModItems;
import net.mcreator.instantskyfarm.init.InstantskyfarmModParticleTypes;
import net.mcreator.instantskyfarm.init.InstantskyfarmModSounds;
import net.mcreator.instantskyfarm.init.InstantskyfarmModTabs;
import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

class InstantskyfarmModTest {
	@Test
	void loadedModResolvesItsEntries() {
		// Constructing Main runs its static block, which loads the mod, so the registries are
		// filled before these lookups.
		new Main("east");
		var kit = InstantskyfarmModItems.SKY_FARM_KIT.get();
		assertEquals(64, kit.properties.maxStackSize);
		assertTrue(kit.properties.fireResistant);
		assertEquals(Rarity.COMMON, kit.properties.rarity);
		var tab = InstantskyfarmModTabs.INSTANT_SKY_FARM.get();
		assertEquals("item_group.instantskyfarm.instant_sky_farm", tab.getDisplayName().key());
		assertSame(kit, tab.getIconItem().getItem());
		assertEquals(List.of(kit), tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
		assertSame(InstantskyfarmModSounds.SKY_FARM_SET.get(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("instantskyfarm:sky_farm_set")));
		assertTrue(InstantskyfarmModParticleTypes.SKY_FARM_PARTICLE.get().getOverrideLimiter());
	}

	@Test
	void queuedWorkRunsOnceOnItsTick() {
		Main game = new Main("east");
		int[] runs = { 0 };
		InstantskyfarmMod.queueServerWork(3, () -> runs[0]++);
		// Queued with 3: the count drops to 2 and then 1 here, so nothing has run yet.
		game.tick(2);
		assertEquals(0, runs[0]);
		game.tick(1);
		assertEquals(1, runs[0]);
		// Reaching 0 removed the entry, so further ticks leave it at one run.
		game.tick(3);
		assertEquals(1, runs[0]);
	}
}

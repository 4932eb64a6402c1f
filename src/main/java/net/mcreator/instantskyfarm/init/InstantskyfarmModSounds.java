/*
 * Registers the kit's sound event so that other code can play it through SKY_FARM_SET.
 */
package net.mcreator.instantskyfarm.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class InstantskyfarmModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "instantskyfarm");
	/**
	 * The location must match the registered name and a sounds.json key, and variable range lets
	 * the audible distance grow with playback volume.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> SKY_FARM_SET = REGISTRY.register("sky_farm_set", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "sky_farm_set")));
}

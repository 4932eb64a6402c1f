/*
 * A plain kit item that stacks to 64, has common rarity, and whose dropped entity survives fire
 * and lava.
 */
package net.mcreator.instantskyfarm.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class SkyFarmKitItem extends Item {
	public SkyFarmKitItem() {
		super(new Item.Properties().stacksTo(64).fireResistant().rarity(Rarity.COMMON));
	}
}

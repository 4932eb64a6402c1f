// Stand-in: 41 slots: 36 main (slot 0 is the main hand), 4 armour, the off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.EntityCapability;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Player extends LivingEntity {
	private final ItemStack[] items = new ItemStack[41];
	private final IItemHandlerModifiable inventory = new IItemHandlerModifiable() {
		public int getSlots() {
			return items.length;
		}

		public ItemStack getStackInSlot(int slot) {
			return items[slot];
		}

		public void setStackInSlot(int slot, ItemStack stack) {
			items[slot] = stack;
		}
	};

	public Player(Level level) {
		super(level);
		Arrays.fill(items, ItemStack.EMPTY);
	}

	@Override
	public ItemStack getMainHandItem() {
		// Always slot 0 here; in the game the main hand is the selected hotbar slot.
		return items[0];
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T, C> T getCapability(EntityCapability<T, C> capability, C context) {
		return capability == Capabilities.ItemHandler.ENTITY ? (T) inventory : null;
	}
}

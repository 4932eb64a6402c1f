// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	public InteractionHand swingingArm;

	public LivingEntity(Level level) {
		super(level);
	}

	public ItemStack getMainHandItem() {
		return ItemStack.EMPTY;
	}

	public void swing(InteractionHand hand, boolean updateSelf) {
		swingingArm = hand;
	}

	// For an entity using no item, as here, the game answers the main hand.
	public InteractionHand getUsedItemHand() {
		return InteractionHand.MAIN_HAND;
	}
}

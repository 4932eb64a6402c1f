/*
 * Turns a main-hand right-click with a sky farm kit into a full build, but only when the player
 * carries at least 64 kits in total across the inventory. It stores an anchor position in the
 * synced player variables, clears a large box of blocks around the player, and plays a sound and a
 * particle burst. It then queues a delayed task through InstantskyfarmMod.queueServerWork that
 * places four stacked structure templates at that anchor, rotated by the player's horizontal
 * facing. Right after queuing, and so before the towers exist, it removes exactly 64 kits from the
 * inventory slots in slot order.
 */
package net.mcreator.instantskyfarm.procedures;

import javax.annotation.Nullable;

import net.mcreator.instantskyfarm.InstantskyfarmMod;
import net.mcreator.instantskyfarm.init.InstantskyfarmModItems;
import net.mcreator.instantskyfarm.init.InstantskyfarmModParticleTypes;
import net.mcreator.instantskyfarm.network.InstantskyfarmModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Registered on the event bus by annotation, so the static handler runs for every right-click-item
 * event on whichever side fires it.
 */
@EventBusSubscriber
public class SkyFarmSetProcedure {
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// Drops events whose hand is not the hand the entity reports as in use, so a click that
		// fires once per hand is handled at most once.
		if (event.getHand() != event.getEntity().getUsedItemHand())
			return;
		// The event's position is passed as the sound origin; the build itself works from the
		// entity's own coordinates.
		execute(event, event.getLevel(), event.getPos().getX(), event.getPos().getY(), event.getPos().getZ(), event.getEntity());
	}

	/**
	 * Entry point without an event, for callers outside the bus; it behaves the same because the
	 * body never reads the event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any inventory lookup or world change.
		if (entity == null)
			return;
		// KitCount is a double sum of stack sizes; Remaining later starts at the 64-kit cost and
		// counts down as slots are drained.
		double KitCount = 0;
		double xi = 0;
		double yi = 0;
		double zi = 0;
		double SlotNumber = 0;
		double Remaining = 0;
		// Only the main-hand item is checked, so a kit held in the off hand alone never triggers
		// the build.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == InstantskyfarmModItems.SKY_FARM_KIT.get()) {
			// With no modifiable item handler, KitCount stays 0, the 64 check fails and nothing
			// happens.
			if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
				for (int index0 = 0; index0 < itemHandlerModifiable.getSlots(); index0++) {
					// The stack is copied, so counting only reads the inventory and never changes
					// it.
					ItemStack slotStack = itemHandlerModifiable.getStackInSlot(index0).copy();
					if (slotStack.getItem() == InstantskyfarmModItems.SKY_FARM_KIT.get()) {
						// Kits in every slot add up; for example, stacks of 40 and 30 give a
						// KitCount of 70.
						KitCount = KitCount + slotStack.getCount();
					}
				}
			}
			Remaining = 64;
			// At least 64 kits are needed; with 63 the whole build is skipped and no kits are
			// taken.
			if (KitCount >= Remaining) {
				if (entity instanceof LivingEntity _entity)
					_entity.swing(InteractionHand.MAIN_HAND, true);
				{
					// The anchor is written to player data instead of a local because the delayed
					// placement task reads it back later from the same entity.
					InstantskyfarmModVariables.PlayerVariables _vars = entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES);
					// The look vector is turned a quarter to the side: facing east, look (1,0,0),
					// gives Pos_X = x + 0 and Pos_Z = z - 12, so the anchor is 12 blocks to the
					// side of the player, not in front.
					_vars.Pos_X = entity.getX() + entity.getLookAngle().z * 12;
					_vars.syncPlayerVariables(entity);
				}
				{
					InstantskyfarmModVariables.PlayerVariables _vars = entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES);
					// The anchor sits 2 blocks below the player's feet, which is the base height
					// of the lowest tower section.
					_vars.Pos_Y = entity.getY() - 2;
					_vars.syncPlayerVariables(entity);
				}
				{
					InstantskyfarmModVariables.PlayerVariables _vars = entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES);
					// The minus on the look vector's x pairs with the plus on z above to give the
					// quarter turn; facing south, look (0,0,1), gives Pos_X = x + 12 and Pos_Z =
					// z.
					_vars.Pos_Z = entity.getZ() - entity.getLookAngle().x * 12;
					_vars.syncPlayerVariables(entity);
				}
				// Clear the area around the player before the farm is placed
				xi = -40;
				// The box spans 80 x-offsets from -40 to 39, 200 heights upward from the player's
				// Y, and 80 z-offsets from -40 to 39, for 1,280,000 positions around the player.
				for (int index1 = 0; index1 < 80; index1++) {
					// yi and zi are reset at the start of their loops so each new column and row
					// starts from its base offset again.
					yi = 0;
					for (int index2 = 0; index2 < 200; index2++) {
						zi = -40;
						for (int index3 = 0; index3 < 80; index3++) {
							// Each position is computed from the entity's current coordinates, not
							// from the stored anchor, so the cleared box is centred on the player.
							world.setBlock(BlockPos.containing(entity.getX() + xi, entity.getY() + yi, entity.getZ() + zi), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
							world.setBlock(BlockPos.containing(entity.getX() + xi, entity.getY() + yi, entity.getZ() + zi), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
							// The offsets are kept as doubles and added to the entity position;
							// BlockPos.containing floors the sum to the block the point falls in.
							zi = zi + 1;
						}
						yi = yi + 1;
					}
					xi = xi + 1;
				}
				{
					// The sound is played on both sides: the server broadcasts it to nearby
					// players, while a client plays it only locally.
					if (world instanceof Level _level) {
						if (!_level.isClientSide()) {
							// Passing a null player to playSound on the server means the clicking
							// player also hears it.
							_level.playSound(null, BlockPos.containing(x, y, z),
									BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("instantskyfarm:sky_farm_set")), SoundSource.NEUTRAL, 200, 1);
						} else {
							// The last argument false plays the local sound without distance
							// delay.
							_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("instantskyfarm:sky_farm_set")), SoundSource.NEUTRAL, 200, 1,
									false);
						}
					}
				}
				{
					// Particles are sent only from the server: 4096 of them spread by 5, 1 and 5
					// blocks around a point 6 blocks ahead along the look direction and 1 block
					// above the feet, at speed 0.02.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(InstantskyfarmModParticleTypes.SKY_FARM_PARTICLE.get(), entity.getX() + entity.getLookAngle().x * 6, entity.getY() + 1, entity.getZ() + entity.getLookAngle().z * 6, 4096, 5, 1, 5, 0.02);
				}
				// Place the four stacked tower sections, rotated to the player's facing
				InstantskyfarmMod.queueServerWork(60, () -> {
					// Entity.getDirection gives a horizontal facing, so one of the four branches
					// is taken; each one places the same four templates and differs only in
					// rotation: east none, south clockwise 90, west 180 and north
					// counter-clockwise 90.
					if (entity.getDirection() == Direction.EAST) {
						if (world instanceof ServerLevel _level) {
							// The anchor is read from player data when the task runs, after the
							// delay, so it uses the Pos values stored when the task was queued
							// unless something rewrote them in between.
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "trap_tower_01"));
							// A template that getOrCreate cannot give leaves this section out,
							// while the remaining sections are still placed.
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X), ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X), ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, Block.UPDATE_ALL);
						}
						// The second section starts 48 blocks above the anchor, right on top of
						// the first.
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "trap_tower_02"));
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 48, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 48, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, Block.UPDATE_ALL);
						}
						// The third section starts at Pos_Y + 96.
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "trap_tower_03"));
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 96, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 96, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, Block.UPDATE_ALL);
						}
						// The fourth and top section starts at Pos_Y + 144, so the stack begins 2
						// blocks below the player's feet.
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "trap_tower_04"));
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 144, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 144, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, Block.UPDATE_ALL);
						}
					} else if (entity.getDirection() == Direction.SOUTH) {
						// Clockwise 90 for a player facing south; the anchor is passed as both
						// position and pivot, so each section turns about its own placement
						// corner.
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "trap_tower_01"));
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X), ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X), ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										new StructurePlaceSettings().setRotation(Rotation.CLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, Block.UPDATE_ALL);
						}
						// Same 48-block step as in the east branch, with the south rotation.
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "trap_tower_02"));
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 48, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 48, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										new StructurePlaceSettings().setRotation(Rotation.CLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, Block.UPDATE_ALL);
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "trap_tower_03"));
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 96, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 96, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										new StructurePlaceSettings().setRotation(Rotation.CLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, Block.UPDATE_ALL);
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "trap_tower_04"));
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 144, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 144, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										new StructurePlaceSettings().setRotation(Rotation.CLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, Block.UPDATE_ALL);
						}
					} else if (entity.getDirection() == Direction.WEST) {
						// Rotation by 180 for a player facing west; offsets and template order
						// match the other branches.
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "trap_tower_01"));
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X), ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X), ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										new StructurePlaceSettings().setRotation(Rotation.CLOCKWISE_180).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, Block.UPDATE_ALL);
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "trap_tower_02"));
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 48, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 48, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										new StructurePlaceSettings().setRotation(Rotation.CLOCKWISE_180).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, Block.UPDATE_ALL);
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "trap_tower_03"));
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 96, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 96, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										new StructurePlaceSettings().setRotation(Rotation.CLOCKWISE_180).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, Block.UPDATE_ALL);
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "trap_tower_04"));
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 144, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 144, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										new StructurePlaceSettings().setRotation(Rotation.CLOCKWISE_180).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, Block.UPDATE_ALL);
						}
					} else if (entity.getDirection() == Direction.NORTH) {
						// Counter-clockwise 90 for a player facing north completes the four
						// horizontal facings.
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "trap_tower_01"));
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X), ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X), ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, Block.UPDATE_ALL);
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "trap_tower_02"));
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 48, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 48, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, Block.UPDATE_ALL);
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "trap_tower_03"));
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 96, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 96, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, Block.UPDATE_ALL);
						}
						if (world instanceof ServerLevel _level) {
							StructureTemplate _tpl = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("instantskyfarm", "trap_tower_04"));
							if (_tpl != null)
								_tpl.placeInWorld(_level,
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 144, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										BlockPos.containing(((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_X),
												((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Y) + 144, ((entity.getData(InstantskyfarmModVariables.PLAYER_VARIABLES)).Pos_Z)),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, Block.UPDATE_ALL);
						}
					}
				});
				// Consume the required number of kits from the inventory
				SlotNumber = 0;
				// Removal starts right after the task is queued, so the 64 kits are taken whether
				// or not any template later loads.
				if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
					for (int index4 = 0; index4 < itemHandlerModifiable.getSlots(); index4++) {
						// Reading a copy and writing through setStackInSlot means each slot is
						// replaced whole, never changed in place.
						ItemStack slotStack = itemHandlerModifiable.getStackInSlot(index4).copy();
						if (slotStack.getItem() == InstantskyfarmModItems.SKY_FARM_KIT.get()) {
							// A slot holding at least the remaining cost pays the rest and ends
							// the loop; for example, slots of 40 and 30 empty the first slot,
							// leaving Remaining at 24, then set the second to 6.
							if (slotStack.getCount() >= Remaining) {
								if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable capRetVal) {
									ItemStack itemstk = new ItemStack(InstantskyfarmModItems.SKY_FARM_KIT.get());
									// The leftover count is the slot count minus Remaining; an
									// exact match writes a stack of count 0, which Minecraft
									// counts as empty.
									itemstk.setCount((int) (slotStack.getCount() - Remaining));
									capRetVal.setStackInSlot((int) SlotNumber, itemstk);
								}
								// Breaking here stops the loop once the cost is paid, so later kit
								// slots are not touched.
								break;
							} else {
								// A smaller stack is used up completely and its size taken off the
								// cost still owed.
								Remaining = Remaining - slotStack.getCount();
								if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable capRetVal) {
									capRetVal.setStackInSlot((int) SlotNumber, ItemStack.EMPTY);
								}
							}
						}
						// SlotNumber runs alongside the loop index and is the slot that
						// setStackInSlot writes to, so it must grow for every slot, not only for
						// kit slots.
						SlotNumber = SlotNumber + 1;
					}
				}
			}
		}
	}
}

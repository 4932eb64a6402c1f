/*
 * Keeps three doubles on each player as a data attachment and copies them from the server to that
 * player's client. The attachment type sits in a deferred register that the mod's constructor
 * registers on the mod bus, and the sync payload is registered on that bus when payload handlers
 * are collected. Server code sets the fields on the server player's copy, then calls
 * syncPlayerVariables, which sends all three at once; handleData writes them into the client
 * player's copy. Only the server-to-client direction is registered, so client-side changes are
 * never sent back.
 */
package net.mcreator.instantskyfarm.network;

import net.mcreator.instantskyfarm.InstantskyfarmMod;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Per-player values, kept on the player and copied from the server to that player's client.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class InstantskyfarmModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, InstantskyfarmMod.MODID);
	/**
	 * getData builds a PlayerVariables with the no-argument constructor the first time a player's
	 * copy is read, so every value starts at 0 until a sync or server code sets it.
	 */
	public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.builder(PlayerVariables::new).build());

	@SubscribeEvent
	public static void registerPayloads(RegisterPayloadHandlersEvent event) {
		event.registrar("1").playToClient(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	public static class PlayerVariables {
		public double Pos_X = 0;
		public double Pos_Y = 0;
		public double Pos_Z = 0;

		/**
		 * Sends these values to the player's client; a client-side entity sends nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(Pos_X, Pos_Y, Pos_Z));
		}
	}

	public record PlayerVariablesSyncMessage(double Pos_X, double Pos_Y, double Pos_Z) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(InstantskyfarmMod.MODID, "player_variables_sync"));
		/**
		 * Written and read in the order X, Y, Z; changing the order on one side only would swap
		 * the values.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((buffer, message) -> {
			buffer.writeDouble(message.Pos_X);
			buffer.writeDouble(message.Pos_Y);
			buffer.writeDouble(message.Pos_Z);
		}, buffer -> new PlayerVariablesSyncMessage(buffer.readDouble(), buffer.readDouble(), buffer.readDouble()));

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Overwrites all three fields of the receiving player's copy, so the latest message wins.
		 */
		public static void handleData(PlayerVariablesSyncMessage message, IPayloadContext context) {
			PlayerVariables vars = context.player().getData(PLAYER_VARIABLES);
			vars.Pos_X = message.Pos_X;
			vars.Pos_Y = message.Pos_Y;
			vars.Pos_Z = message.Pos_Z;
		}
	}
}

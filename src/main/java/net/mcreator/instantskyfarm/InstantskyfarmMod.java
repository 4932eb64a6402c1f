package net.mcreator.instantskyfarm;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.mcreator.instantskyfarm.init.InstantskyfarmModItems;
import net.mcreator.instantskyfarm.init.InstantskyfarmModParticleTypes;
import net.mcreator.instantskyfarm.init.InstantskyfarmModSounds;
import net.mcreator.instantskyfarm.init.InstantskyfarmModTabs;
import net.mcreator.instantskyfarm.network.InstantskyfarmModVariables;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * The loader constructs this with the mod bus; it registers every register of the mod.
 */
@Mod(InstantskyfarmMod.MODID)
public class InstantskyfarmMod {
	public static final String MODID = "instantskyfarm";
	// Each queued action with the ticks it still waits. The click runs on the client's thread too, so
	// the queue is safe to add to while the server's thread walks it.
	private static final Queue<Map.Entry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public InstantskyfarmMod(IEventBus modEventBus) {
		InstantskyfarmModSounds.REGISTRY.register(modEventBus);
		InstantskyfarmModItems.REGISTRY.register(modEventBus);
		InstantskyfarmModTabs.REGISTRY.register(modEventBus);
		InstantskyfarmModParticleTypes.REGISTRY.register(modEventBus);
		InstantskyfarmModVariables.ATTACHMENT_TYPES.register(modEventBus);
		NeoForge.EVENT_BUS.register(this);
	}

	/**
	 * Runs the action once, on the tick-th server tick from now.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<Runnable> due = new ArrayList<>();
		for (Iterator<Map.Entry<Runnable, Integer>> iterator = workQueue.iterator(); iterator.hasNext();) {
			Map.Entry<Runnable, Integer> work = iterator.next();
			work.setValue(work.getValue() - 1);
			if (work.getValue() == 0) {
				iterator.remove();
				due.add(work.getKey());
			}
		}
		// Run after the loop, so an action may queue more work.
		due.forEach(Runnable::run);
	}
}

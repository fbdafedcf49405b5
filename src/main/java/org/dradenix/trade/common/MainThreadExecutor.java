/*
 * Runs work on the client or server main thread. Any thread can queue a Runnable for a side, and
 * that side's queue is emptied at the START phase of each of its ticks. The two queues are
 * concurrent and static, so all instances share them. The tick listeners are instance methods, so
 * an instance must be registered on the FML event bus before anything runs.
 */
package org.dradenix.trade.common;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.dradenix.trade.Trade;

public final class MainThreadExecutor {
    private static final Queue<Runnable> CLIENT_TASKS = new ConcurrentLinkedQueue<>();
    private static final Queue<Runnable> SERVER_TASKS = new ConcurrentLinkedQueue<>();

    public static void scheduleClient(Runnable task) {
        schedule(Side.CLIENT, task);
    }

    public static void scheduleServer(Runnable task) {
        schedule(Side.SERVER, task);
    }

    private static void schedule(Side side, Runnable task) {
        // Null tasks are ignored rather than queued.
        if (task != null) {
            queueFor(side).add(task);
        }
    }

    private static Queue<Runnable> queueFor(Side side) {
        return side == Side.CLIENT ? CLIENT_TASKS : SERVER_TASKS;
    }

    private static void drain(Side side) {
        Queue<Runnable> tasks = queueFor(side);
        Runnable task;
        // Polling until the queue is empty means tasks queued by a running task also run in this
        // same tick.
        while ((task = tasks.poll()) != null) {
            try {
                task.run();
            } catch (Throwable t) {
                if (Trade.getLogger() != null) {
                    Trade.getLogger().error("Uncaught exception in {} main-thread task", side, t);
                }
            }
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            drain(Side.SERVER);
        }
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            drain(Side.CLIENT);
        }
    }
}

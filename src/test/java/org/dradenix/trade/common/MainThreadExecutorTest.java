/*
 * Checks that MainThreadExecutor keeps client and server tasks in separate queues and drains each
 * queue only in the START phase of its own tick event. The test routes the mod's logger through
 * Trade.bootstrap into a capturing appender. This lets it assert that a throwing task is logged
 * while the tasks after it still run.
 */
package org.dradenix.trade.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.dradenix.trade.Trade;
import org.junit.jupiter.api.Test;

class MainThreadExecutorTest {
    @Test
    void eachSidesTasksRunAtItsTickStartAndAFailureIsLoggedWhileTheRestRun() {
        List<String> logged = new ArrayList<>();
        AbstractAppender appender = new AbstractAppender("capture", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                logged.add(event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        Logger logger = (Logger) LogManager.getLogger("MainThreadExecutorTest");
        logger.addAppender(appender);
        // Non-additive, so the captured messages are not also passed on to parent loggers.
        logger.setAdditive(false);
        Trade.bootstrap(logger, null, null);

        List<String> ran = new ArrayList<>();
        MainThreadExecutor executor = new MainThreadExecutor();
        MainThreadExecutor.scheduleClient(() -> ran.add("first"));
        MainThreadExecutor.scheduleClient(() -> {
            throw new IllegalStateException("boom");
        });
        // A null task neither runs nor adds a log line; the single logged message belongs to the
        // throwing task.
        MainThreadExecutor.scheduleClient(null);
        MainThreadExecutor.scheduleClient(() -> ran.add("last"));
        MainThreadExecutor.scheduleServer(() -> ran.add("server"));

        // END phases run nothing on either side.
        executor.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        executor.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        assertEquals(Collections.emptyList(), ran);
        executor.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        assertEquals(Collections.singletonList("server"), ran);
        executor.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // The client queue runs in scheduling order, with the throwing and null tasks dropped from
        // the results.
        assertEquals(Arrays.asList("server", "first", "last"), ran);
        assertEquals(Collections.singletonList("Uncaught exception in CLIENT main-thread task"), logged);
    }
}

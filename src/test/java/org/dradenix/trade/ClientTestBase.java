package org.dradenix.trade;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.dradenix.trade.common.inventory.ContainerTradeAbstract;
import org.dradenix.trade.side.client.economy.EconomyClient;
import org.dradenix.trade.side.client.gui.GuiTrade;
import org.dradenix.trade.side.client.proxy.CProxy;
import org.junit.jupiter.api.BeforeEach;

/**
 * Boots the stand-in client with the mod afresh, as the start does, and keeps what it prints.
 */
public abstract class ClientTestBase {
    protected final List<String> output = new ArrayList<>();
    protected final List<Long> times = new ArrayList<>();
    protected Minecraft mc;

    @BeforeEach
    void bootClient() throws Exception {
        CProxy.tooltipEnable = true;
        EconomyClient.setLocalBalance(Integer.MAX_VALUE);
        Minecraft.output = line -> {
            output.add(line);
            times.add(System.currentTimeMillis());
        };
        mc = Main.boot();
    }

    /**
     * Runs the commands and returns what they printed.
     */
    protected List<String> run(String... commands) throws InterruptedException {
        int from = output.size();
        for (String command : commands) {
            Main.command(command);
        }
        return new ArrayList<>(output.subList(from, output.size()));
    }

    protected List<String> sent(List<String> lines) {
        return lines.stream().filter(line -> line.startsWith("to server: ")).collect(Collectors.toList());
    }

    /**
     * Opens the trade window with Player2 as window 5.
     */
    protected ContainerTradeAbstract openTrade() throws InterruptedException {
        run("server gui Player2 5");
        return ((GuiTrade) mc.field_71462_r).getContainerTrade();
    }

    /**
     * The own money field's text as the trade window draws it.
     */
    protected String ownMoney() throws InterruptedException {
        String drawn = null;
        for (String line : run("render")) {
            if (line.startsWith("text: ") && line.endsWith(" at 152,107 colour ffffffff")) {
                drawn = line.substring(7, line.indexOf("\" at "));
            }
        }
        return drawn;
    }
}

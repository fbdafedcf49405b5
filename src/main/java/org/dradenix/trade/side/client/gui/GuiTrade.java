/*
 * Runs the client trade screen: two offer panels, a ready button, two money fields and a
 * scrollable four-row view onto the player's own inventory section. Edits to the own money field
 * are filtered to digits and clamped to the balance and the transfer limit. The result is stored
 * in the container, drops a READY state and is queued; each screen update sends at most one queued
 * value per send interval, and a ready click sends only the newest one first. When the section has
 * more rows than the view, drawing and mouse input swap in a wrapper container that lays out the
 * visible rows, and slot clicks are forwarded under the source container's window id only while
 * mouse input is being handled. Confirming and cancelling ready each have their own cooldown.
 */
package org.dradenix.trade.side.client.gui;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.OptionalInt;
import java.util.function.Consumer;
import java.util.function.IntUnaryOperator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Rectangle;
import org.dradenix.trade.Trade;
import org.dradenix.trade.common.TradeLimits;
import org.dradenix.trade.common.TradeState;
import org.dradenix.trade.common.inventory.ContainerTradeAbstract;
import org.dradenix.trade.common.inventory.InventoryTrade;
import org.dradenix.trade.common.network.message.MessageTradeMoney;
import org.dradenix.trade.common.network.message.MessageTradeState;
import org.dradenix.trade.side.client.economy.EconomyClient;
import org.dradenix.trade.side.client.gui.util.RenderUtils;

public class GuiTrade extends GuiContainer {

    /** Texture location for GUI window background */
    private static final ResourceLocation TEXTURE_CONTAINER_TRADE = new ResourceLocation("trade", "textures/gui/container_trade.png");
    /**
     * Drawn over each offer panel; the right half of its u range is drawn first when that side is
     * READY, then the left half on top.
     */
    private static final ResourceLocation TEXTURE_CONTAINER_OFFER = new ResourceLocation("trade", "textures/gui/container_offer.png");

    /**
     * The real container; field_147002_h is always set back to it after each temporary swap.
     */
    private final ContainerTradeAbstract containerTrade;
    /**
     * Swapped in during drawing and mouse input: the wrapper when scrolling is needed, otherwise
     * containerTrade itself.
     */
    private final Container containerProxy;
    private final ContainerWrapper containerWrapper; // used to display section of own inventory
    private final GuiButtonTrade confirmation;
    private final GuiTextField[] currency;
    private final GuiScrollbar scrollbar;

    /**
     * FIFO of own money values not yet sent; lastQueuedMoneyValue stops the same value being
     * queued twice in a row, and MIN_VALUE lets any first value in.
     */
    private final Deque<Integer> pendingMoneyValues = new ArrayDeque<>();
    /**
     * True only inside func_146274_d, so slot clicks arriving any other way are dropped by
     * func_146984_a.
     */
    private boolean shouldProcessMouseClick = false;
    private int lastQueuedMoneyValue = Integer.MIN_VALUE;
    /**
     * Millisecond timestamps starting at zero, so the first send and the first toggle of each kind
     * are allowed at once.
     */
    private long nextMoneySendAt;
    private long nextReadyConfirmAt;
    private long nextReadyCancelAt;

    public GuiTrade(ContainerTradeAbstract inventorySlotsIn) {
        super(inventorySlotsIn);
        this.containerTrade = inventorySlotsIn;
        this.containerWrapper = new ContainerWrapper(containerTrade);
        // With a pool no larger than the view there is nothing to scroll, so the trade container
        // is used directly.
        this.containerProxy = containerWrapper.getView() >= containerWrapper.getPool() ? containerTrade : containerWrapper;

        // Window size, matching the background rectangle drawn in func_146976_a and the centring
        // of the countdown text.
        this.field_146999_f = 174;
        this.field_147000_g = 182;

        // Created at the origin; its real position is set each time func_73866_w_ runs.
        this.confirmation = new GuiButtonTrade(containerTrade, 0, 0, 0);
        this.currency = new GuiTextField[2]; // money fields
        for (int i = 0; i < currency.length; i++) {
            GuiTextField field;
            if (i == 0) {
                // offer self
                field = new SolidValueField(containerTrade.getMoney(), this::clampMoneyOffer, value -> {
                    if (value != containerTrade.getMoney()) {
                        containerTrade.setMoney(value);
                        invalidateTradeState();
                        queueMoneyUpdate(value);
                    }
                });
                field.func_146189_e(true);
                field.func_146205_d(true);
            }
            else {
                // offer other: drawn, but never focused, and no key or click is passed to it
                field = new ValueField(containerTrade.otherContainer.getMoney());
                field.func_146189_e(true);
                field.func_146193_g(0xFFC6C6C6);
            }
            field.func_146203_f(9);
            field.func_146195_b(false);
            currency[i] = field;
        }

        this.scrollbar = new GuiScrollbar();
        // The scrollbar is shown only when the pool has more rows than the four-row view.
        this.scrollbar.visible = containerWrapper.getView() < containerWrapper.getPool();
        this.scrollbar.view = containerWrapper;
        this.scrollbar.height = containerWrapper.rectGrid.getHeight();
    }

    // refresh the money fields from the container values
    public void markUpdateMoneyValue(boolean self, boolean other) {
        // Runs when the container holds a new value for us; queued values are discarded and
        // lastQueuedMoneyValue is synced so the same value is not sent back. Setting the text runs
        // changeNotify, whose action does nothing unless clamping changes the value.
        if (self) {
            pendingMoneyValues.clear();
            lastQueuedMoneyValue = containerTrade.getMoney();
            currency[0].func_146180_a(Integer.toString(containerTrade.getMoney()));
        }
        if (other) {
            currency[1].func_146180_a(Integer.toString(containerTrade.otherContainer.getMoney()));
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        for (int i = 0; i < currency.length; i++) {
            GuiTextField field = currency[i];
            // Fields sit 16 px inside their panels, which start at x 6 and 94, and 78 px below the
            // top.
            field.field_146209_f = field_147003_i + (i == 0 ? 6 : 94) + 16;
            field.field_146210_g = field_147009_r + 6 + 72;
        }
        // Centres the button in the 74 px left panel; for example a 50 px button gets x offset 6 +
        // 12 = 18.
        this.confirmation.field_146128_h = field_147003_i + 6 + (74 - confirmation.field_146120_f) / 2;
        this.confirmation.field_146129_i = field_147009_r + 92;
        this.field_146292_n.add(confirmation);

        // Places the scrollbar just right of the 162 px grid, giving x offset 7 + 162 = 169 and y
        // offset 104.
        this.scrollbar.xPos = field_147003_i + containerWrapper.rectGrid.getX() + containerWrapper.rectGrid.getWidth();
        this.scrollbar.yPos = field_147009_r + containerWrapper.rectGrid.getY() - 1;
        // Key repeat lets a held key keep editing the money field; func_146281_b turns it off
        // again.
        Keyboard.enableRepeatEvents(true);
    }

    @Override
    public void func_146281_b() {
        super.func_146281_b();
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Only a READY state is dropped and reported; in any other state nothing is sent.
     */
    private void invalidateTradeState() {
        if (containerTrade.getTradeState() == TradeState.READY) {
            containerTrade.setTradeState(TradeState.NOT_READY);
            // send container state to server
            Trade.getChannel().sendToServer(new MessageTradeState(containerTrade.getTradeState()));
        }
    }

    /**
     * Skips a value equal to the last queued or sent one.
     */
    private void queueMoneyUpdate(int value) {
        if (value == lastQueuedMoneyValue) {
            return;
        }
        pendingMoneyValues.addLast(value);
        lastQueuedMoneyValue = value;
    }

    /**
     * Sends only the newest queued value, drops the older ones and restarts the send interval.
     */
    private void flushLatestMoneyUpdate() {
        if (pendingMoneyValues.isEmpty()) {
            return;
        }

        int value = pendingMoneyValues.peekLast();
        pendingMoneyValues.clear();
        sendMoneyUpdate(value);
        lastQueuedMoneyValue = value;
        nextMoneySendAt = System.currentTimeMillis() + TradeLimits.MONEY_INPUT_SEND_INTERVAL_MS;
    }

    /**
     * Sends the oldest queued value at most once per interval; typing 1, 12, 123 quickly sends 1,
     * then 12 and 123 on later updates spaced by the interval.
     */
    private void sendQueuedMoneyUpdate() {
        long now = System.currentTimeMillis();
        if (pendingMoneyValues.isEmpty() || now < nextMoneySendAt) {
            return;
        }

        int value = pendingMoneyValues.removeFirst();
        sendMoneyUpdate(value);
        nextMoneySendAt = now + TradeLimits.MONEY_INPUT_SEND_INTERVAL_MS;
    }

    private void sendMoneyUpdate(int value) {
        Trade.getChannel().sendToServer(new MessageTradeMoney(OptionalInt.of(value)));
    }

    /**
     * A zero offer is always valid; a positive one needs a local balance at least as large.
     */
    private boolean validateCurrency() {
        int value = containerTrade.getMoney();
        return value > 0 ? EconomyClient.getLocalBalance() >= value : true;
    }

    /**
     * Non-positive input gives 0; otherwise the lesser of balance and MAX_TRANSFER_VALUE caps it,
     * so 800 with a balance of 500 gives 500, and a negative balance gives 0.
     */
    private int clampMoneyOffer(int value) {
        if (value <= 0) {
            return 0;
        }

        int localBalance = Math.max(0, EconomyClient.getLocalBalance());
        int maxValue = Math.min(localBalance, ContainerTradeAbstract.MAX_TRANSFER_VALUE);
        return Math.min(value, maxValue);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        // A left click on the ready button toggles the state, but only while the money offer is
        // covered.
        if (mouseButton == 0 && confirmation.func_146116_c(field_146297_k, mouseX, mouseY)) {
            if (validateCurrency()) {
                TradeState nextState = containerTrade.getTradeState().opposite();
                long now = System.currentTimeMillis();
                // A click inside the cooldown for this direction is swallowed with no state
                // change.
                if (!canToggleReady(nextState, now)) {
                    return;
                }

                markReadyToggle(nextState, now);
                // The newest money value goes out before the state message so the server sees the
                // final offer first.
                flushLatestMoneyUpdate();
                containerTrade.setTradeState(nextState);
                // send container state to server
                Trade.getChannel().sendToServer(new MessageTradeState(containerTrade.getTradeState()));
            }
        } else {
            if (handleCurrencyMouseClicked(mouseX, mouseY, mouseButton)) {
                // clicked on text field; Do nothing
                return;
            }
            // if click was not intercepted by us, give back to parent
            super.func_73864_a(mouseX, mouseY, mouseButton);
        }
    }

    /**
     * Confirm and cancel are timed separately, so a cancel cooldown never holds back a confirm.
     */
    private boolean canToggleReady(TradeState nextState, long now) {
        return nextState == TradeState.READY ? now >= nextReadyConfirmAt : now >= nextReadyCancelAt;
    }

    private void markReadyToggle(TradeState nextState, long now) {
        if (nextState == TradeState.READY) {
            nextReadyConfirmAt = now + TradeLimits.READY_CONFIRM_COOLDOWN_MS;
        } else {
            nextReadyCancelAt = now + TradeLimits.READY_CANCEL_COOLDOWN_MS;
        }
    }

    private boolean handleCurrencyMouseClicked(int mouseX, int mouseY, int mouseButton) {
        GuiTextField field = currency[0]; // only the self field is modifiable
        // The hit test runs before the field gets the click, so the return value reflects a click
        // inside it while the field still updates its own state from every click.
        boolean wasClicked = field.func_146176_q()
            && mouseX >= field.field_146209_f && mouseX < field.field_146209_f + field.field_146218_h
            && mouseY >= field.field_146210_g && mouseY < field.field_146210_g + field.field_146219_i;
        field.func_146192_a(mouseX, mouseY, mouseButton);
        return wasClicked;
    }

    @Override
    public void func_73876_c() { // updateScreen
        super.func_73876_c();
        sendQueuedMoneyUpdate();
        for (GuiTextField field : currency) {
            field.func_146178_a();
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) { // drawScreen
        // Checked every frame: an uncovered offer turns the text red and drops READY.
        boolean valid = validateCurrency();
        currency[0].func_146193_g(valid ? 0xFFFFFFFF : 0xFFFF0000);
        if (!valid) {
            invalidateTradeState();
        }

        // Slots are drawn from the proxy, so the scrolled rows appear at the grid positions.
        field_147002_h = containerProxy;
        super.func_73863_a(mouseX, mouseY, partialTicks);
        field_147002_h = containerTrade;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE_CONTAINER_TRADE);
        RenderUtils.drawTexturedRect(field_147003_i, field_147009_r, field_146999_f, field_147000_g, 0f, 0f, 1f, 1f);

        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE_CONTAINER_OFFER);
        Tessellator tessellator = Tessellator.field_78398_a;
        
        tessellator.func_78371_b(GL11.GL_QUADS);
        // Each ready half is drawn first with blending on, then the base half over it.
        if (containerTrade.getTradeState() == TradeState.READY) {
            RenderUtils.tessellateTexturedRect(tessellator, field_147003_i + 6, field_147009_r + 6, 74f, 85f, 0.5f, 0f, 1f, 1f);
        }
        RenderUtils.tessellateTexturedRect(tessellator, field_147003_i + 6, field_147009_r + 6, 74f, 85f, 0f, 0f, 0.5f, 1f);

        if (containerTrade.otherContainer.getTradeState() == TradeState.READY) {
            RenderUtils.tessellateTexturedRect(tessellator, field_147003_i + 94, field_147009_r + 6, 74f, 85f, 0.5f, 0f, 1f, 1f);
        }
        RenderUtils.tessellateTexturedRect(tessellator, field_147003_i + 94, field_147009_r + 6, 74f, 85f, 0f, 0f, 0.5f, 1f);
        tessellator.func_78381_a();

        scrollbar.draw(field_146297_k, mouseX, mouseY, partialTicks);

        String str = containerTrade.playerName;
        // Names are centred 47 px left and right of the screen centre, over the two panels.
        field_146289_q.func_78276_b(str, field_146294_l / 2 - 47 - field_146289_q.func_78256_a(str) / 2, field_147009_r + 8, 0xFFFFFFFF);
        str = containerTrade.otherPlayerName;
        field_146289_q.func_78276_b(str, field_146294_l / 2 + 47 - field_146289_q.func_78256_a(str) / 2, field_147009_r + 8, 0xFFFFFFFF);
        
        Integer ticks = containerTrade.swapTicksRemaining;
        if (ticks != null) {
            // Ticks are shown as whole seconds rounded up at 20 per second; 21 ticks shows 2.
            str = Integer.toString((int) Math.ceil(ticks / 20.0));
            field_146289_q.func_78276_b(str, field_147003_i + (field_146999_f - field_146289_q.func_78256_a(str)) / 2, field_147009_r + 78, 0xFFFFFFFF);
        }
        
        for (GuiTextField field : currency) {
            field.func_146194_f();
        }
    }

    @Override
    public void func_146274_d() {
        // Slot hit tests and clicks during this call see the proxy, and the flag lets
        // func_146984_a forward them.
        shouldProcessMouseClick = true;
        field_147002_h = containerProxy;
        super.func_146274_d(); // handleMouseInput
        field_147002_h = containerTrade;
        shouldProcessMouseClick = false;
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        // Escape and the inventory key close the screen. Every other key goes only to your own money
        // field.
        if (keyCode == Keyboard.KEY_ESCAPE || keyCode == field_146297_k.field_71474_y.field_151445_Q.func_151463_i()) {
            field_146297_k.field_71439_g.func_71053_j();
        } else {
            currency[0].func_146201_a(typedChar, keyCode);
        }
    }
    
    /**
     * The wrapper holds the source's own Slot objects, so their field_75222_d is the index in the
     * source container; with no slot the given index is passed unchanged.
     */
    public void func_146984_a(Slot slot, int slotIndex, int mouseButton, int clickType) {
        if (shouldProcessMouseClick) {
            if (slot != null) {
                slotIndex = slot.field_75222_d;
            }
            field_146297_k.field_71442_b.func_78753_a(containerWrapper.source.field_75152_c, slotIndex, mouseButton, clickType, field_146297_k.field_71439_g);
        }
    }
    
    public ContainerTradeAbstract getContainerTrade() {
        return containerTrade;
    }

    /** Container that pretends to be the scroll section of the owner player */
    private class ContainerWrapper extends Container implements GuiScrollbar.View {
        private final ContainerTradeAbstract source;
        private final ContainerTradeAbstract.Section section;
        private final Rectangle rectGrid;
        // row
        private int rowView = 4, rowNow = -1, rowPool;

        public ContainerWrapper(ContainerTradeAbstract source) {
            this.source = source;
            this.section = ContainerTradeAbstract.getSection(Minecraft.func_71410_x().field_71439_g);
            // Nine slots per row; a 54-slot section gives 6 rows.
            this.rowPool = section.getSize() / 9;
            // The grid is 9 slots of 18 px wide and four rows high, at 7, 105 in window
            // coordinates.
            this.rectGrid = new Rectangle(7, 105, 9 * 18, rowView * 18);

            // The first 36 entries are placeholders that scrollTo fills with the visible section
            // slots.
            for (int i = 0; i < rowView * 9; i++) {
                field_75151_b.add(null);
                field_75153_a.add(null);
            }
            // The source slots following the section, InventoryTrade.SIZE * 2 of them, keep their
            // positions after the 36 view entries.
            for (int i = 0; i < InventoryTrade.SIZE * 2; i++) {
                int index = i + section.getSize();
                field_75151_b.add(source.field_75151_b.get(index));
                field_75153_a.add(null);
            }

            scrollTo(0);
        }

        @Override
        public int getView() {
            return rowView;
        }

        @Override
        public int getPool() {
            return rowPool;
        }

        @Override
        public int getNow() {
            return rowNow;
        }

        /**
         * The row is clamped to 0..rowPool-rowView; a pool smaller than the view gives 0. For
         * example, 6 pool rows with 4 visible allows rows 0 to 2. A smaller pool lays out only its
         * own rows. rowNow starts at -1, so the first call always lays out the slots.
         */
        public void scrollTo(int row) {
            row = Math.max(0, Math.min(rowPool - rowView, row));
            if (rowNow != row) {
                rowNow = row;
                for (int i = 0; i < Math.min(rowView, rowPool); i++) {
                    for (int j = 0; j < 9; j++) {
                        int offset = i * 9 + j;
                        // A source slot is chosen by row offset; at row 2 the top-left view slot
                        // is source slot 18.
                        Slot slot = (Slot) source.field_75151_b.get(offset + row * 9);
                        // This moves the shared Slot object itself, so the source container sees
                        // the new position too.
                        slot.field_75223_e = rectGrid.getX() + j * 18;
                        slot.field_75221_f = rectGrid.getY() + i * 18;
                        field_75151_b.set(offset, slot);
                    }
                }
            }
        }

        @Override
        public void func_75142_b() { }

        @Override
        public boolean func_75145_c(EntityPlayer player) {
            // Always true, so the wrapper never reports itself as unusable.
            return true;
        }
    }
    
    private static class ValueField extends GuiTextField {
        public ValueField(int value) {
            // A 54 by 9 field using the game font, filled with the starting value.
            super(Minecraft.func_71410_x().field_71466_p, 0, 0, 54, 9);
            this.func_146180_a(Integer.toString(value));
        }
    }

    private static class SolidValueField extends ValueField {

        private final IntUnaryOperator sanitizer;
        private final Consumer<Integer> action;

        public SolidValueField(int value, IntUnaryOperator sanitizer, Consumer<Integer> action) {
            // The ValueField constructor already ran the overridden setter while sanitizer and
            // action were still null, so the starting value is neither clamped nor reported.
            super(value);
            this.sanitizer = sanitizer;
            this.action = action;
        }

        @Override
        public void func_146180_a(String textIn) {
            // Keeps digits only and strips leading zeros, so "007a" becomes "7" and "000" becomes
            // "0".
            super.func_146180_a(cleanText(parseText(textIn)));
            changeNotify();
        }

        private static String parseText(String textIn) {
            StringBuilder builder = new StringBuilder();
            for (char c : textIn.toCharArray()) {
                if (Character.isDigit(c)) {
                    builder.append(c);
                }
            }
            return builder.toString();
        }

        private static String cleanText(String textIn) {
            // The lookahead leaves the last zero in place, so an all-zero string collapses to "0".
            return textIn.replaceFirst("^0+(?!$)", "");
        }

        @Override
        public void func_146191_b(String textToWrite) {
            // Input holding no digits at all is dropped; null or empty input still goes to the
            // superclass.
            if (textToWrite != null && !textToWrite.isEmpty()) {
                textToWrite = parseText(textToWrite);
                if (textToWrite.isEmpty()) {
                    // only numeric value was intended
                    return;
                }
            }
            super.func_146191_b(textToWrite);

            // clean text
            String text = this.func_146179_b();
            int cursor = this.func_146198_h();

            // After an insert, leading zeros are removed and the cursor moves back by their count;
            // "05" with the cursor at 2 becomes "5" with the cursor at 1.
            if (text.length() > 0) {
                String lastText = text;
                text = cleanText(text);
                if (text.isEmpty()) {
                    super.func_146180_a("0");
                } else if (!this.func_146179_b().equals(text)) {
                    super.func_146180_a(text);
                    int prefix = lastText.indexOf(text);
                    this.func_146190_e(cursor - prefix);
                }
            }
            changeNotify();
        }

        /**
         * Clamps the parsed value, rewrites the text if clamping changed it, and then reports the
         * clamped value.
         */
        private void changeNotify() {
            int value = getValue();
            int sanitizedValue = sanitize(value);
            if (sanitizedValue != value) {
                replaceValue(sanitizedValue);
            }
            if (action != null) {
                action.accept(sanitizedValue);
            }
        }

        private int getValue() {
            try {
                // Empty text or digits beyond the int range fail to parse and give 0.
                return Math.max(0, Integer.parseInt(this.func_146179_b()));
            } catch (Exception e) {
                return 0;
            }
        }

        private int sanitize(int value) {
            return sanitizer == null ? value : sanitizer.applyAsInt(value);
        }

        private void replaceValue(int value) {
            super.func_146180_a(Integer.toString(value));
            this.func_146202_e();
        }

        @Override
        public void func_146175_b(int num) {
            // A delete that empties the field writes "0" back, so the field never stays blank.
            super.func_146175_b(num);
            if (this.func_146179_b().isEmpty()) {
                replaceValue(0);
            }
            changeNotify();
        }

        @Override
        public void func_146177_a(int num) {
            // Same as the override above: an emptied field is reset to "0" before the change is
            // reported.
            super.func_146177_a(num);
            if (this.func_146179_b().isEmpty()) {
                replaceValue(0);
            }
            changeNotify();
        }
    }

}

/*
 * Container for one player's side of a two-player trade. Each container owns a 9-slot
 * InventoryTrade and, after linkOtherContainer, points at the partner's container. initSlots then
 * lays out the player's inventory, the player's own trade grid, and a read-only view of the
 * partner's grid. Each container keeps its own ready state, but setTradeState updates both: when
 * both are READY a 60-tick countdown is set on each, and any NOT_READY clears both. Editing your
 * own grid drops READY, and the countdown reaches the client through container field 0.
 */
package org.dradenix.trade.common.inventory;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.dradenix.trade.common.TradeState;

public abstract class ContainerTradeAbstract extends Container {
    public static final int MAX_TRANSFER_VALUE = 999_999_999;
    /**
     * At 20 game ticks per second, this countdown lasts three seconds.
     */
    public static final int SWAP_DELAY_TICKS = 60;
    public static final int FIELD_SWAP_TICKS_REMAINING = 0;
    /**
     * Sentinel meaning "no countdown"; it fits in the short used when the field is sent.
     */
    public static final short SWAP_TICKS_NONE = -1;

    protected final InventoryTrade inventoryTrade;
    protected final InventoryPlayer inventoryPlayer;
    protected int money = 0;
    public final String otherPlayerName;
    public final String playerName;
    protected TradeState tradeState = TradeState.NOT_READY;
    public ContainerTradeAbstract otherContainer;
    /**
     * Null means no countdown is running; func_75137_b maps the -1 sentinel back to null.
     */
    public Integer swapTicksRemaining = null;

    /**
     * Makes initSlots add its slots only once.
     */
    private boolean slotsInitialized;

    /**
     * For a 36-slot inventory, container positions 0 to 26 map to main-inventory indices 9 to 35
     * and positions 27 to 35 map to hotbar indices 0 to 8: position 0 gives index 9 and position
     * 27 gives index 0. Any other size skips the first 9 slots; for example, 40 slots gives offset
     * 9 and size 31, and sizes below 9 give size 0.
     */
    public static Section getSection(EntityPlayer player) {
        int size = player.field_71071_by.field_70462_a.length;
        if (size == 36) {
            return new Section(0, 36) {
                @Override
                protected Slot createSlotByIndex(InventoryPlayer inventory, int index) {
                    if (index < 27) {
                        index += 9;
                    } else {
                        index -= 27;
                    }
                    return super.createSlotByIndex(inventory, index);
                }
            };
        }

        return new Section(9, Math.max(0, size - 9));
    }

    /**
     * Only fields are set here; the slots come later from initSlots, once the partner is linked.
     */
    public ContainerTradeAbstract(EntityPlayer player, String otherPlayerName) {
        inventoryTrade = new InventoryTrade();
        inventoryPlayer = player.field_71071_by;

        this.otherPlayerName = otherPlayerName;
        this.playerName = player.func_70005_c_();
    }

    public void linkOtherContainer(ContainerTradeAbstract otherContainer) {
        this.otherContainer = otherContainer;
    }

    public boolean hasOtherContainer() {
        return otherContainer != null;
    }

    public void initSlots(EntityPlayer player) {
        if (slotsInitialized) {
            return;
        }

        // The partner's InventoryTrade is needed to build the read-only slots, so the partner must
        // be linked first.
        if (otherContainer == null) {
            throw new IllegalStateException("Cannot initialise trade slots before linking the partner container");
        }

        slotsInitialized = true;

        // Adding player inventory slots: 36 slots
        // (or every slot after the first 9 if the player inventory size is not 36)
        Section section = getSection(player);
        for (int i = 0; i < section.getSize(); i++) {
            func_75146_a(section.createSlotByIndex(inventoryPlayer, section.getOffset() + i));
        }

        // Adding trade inventory slots (ours): 9 slots
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                // Slots are numbered by column: x = 1, y = 0 gives inventory slot 3, drawn at (35,
                // 19).
                int slotIndexInInv = (x * 3) + y;
                func_75146_a(new Slot(inventoryTrade, slotIndexInInv, 17 + x * 18, 19 + y * 18) {
                    // Any change to your own grid withdraws READY, which through setTradeState
                    // also clears both countdowns, so nothing swaps after an edit.
                    @Override
                    public void func_75218_e() {
                        if (getTradeState() == TradeState.READY) {
                            setTradeState(TradeState.NOT_READY);
                        }

                        super.func_75218_e();
                    }
                });
            }
        }

        // Adding trade inventory slots (other player): 9 slots
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                int slotIndexInInv = (x * 3) + y;
                // Read-only for others
                func_75146_a(new Slot(otherContainer.inventoryTrade, slotIndexInInv, 105 + x * 18, 19 + y * 18) {
                    // Taking and inserting are both refused, so the partner's offer can only be
                    // viewed.
                    @Override
                    public boolean func_82869_a(EntityPlayer playerIn) {
                        return false;
                    }

                    @Override
                    public boolean func_75214_a(ItemStack stack) {
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Shift-click transfer. Container indices run as follows: player section [0, size), own grid
     * [size, size+9), partner grid [size+9, size+18). A player slot merges into the own grid, and
     * a slot in either grid merges back into the player section. Returning null reports that
     * nothing moved.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        // Out-of-range indices move nothing.
        if (index < 0 || index >= field_75151_b.size()) {
            return null;
        }

        ItemStack itemStack = null;
        Slot slot = (Slot) field_75151_b.get(index);

        if (slot != null && slot.func_75216_d()) {
            ItemStack slotStack = slot.func_75211_c();
            // The copy is taken before merging so its count can be compared afterwards.
            itemStack = slotStack.func_77946_l();

            // From the player inventory, transfer to our trade slots
            Section section = getSection(player);
            if (index < section.getSize()) {
                if (!func_75135_a(slotStack, section.getSize(), section.getSize() + InventoryTrade.SIZE, false)) {
                    return null;
                }
            }
            // From a trade slot, transfer to the player inventory
            else if (index < section.getSize() + InventoryTrade.SIZE * 2) {
                if (!func_75135_a(slotStack, 0, section.getSize(), false)) {
                    return null;
                }
            }

            // A fully moved stack empties the slot; otherwise the slot is notified, which for an
            // own-grid slot also drops READY.
            if (slotStack.field_77994_a <= 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }

            // Example: a stack of 10 with no room stays at 10 and yields null; if 4 move, a copy
            // of the original 10 is returned.
            if (slotStack.field_77994_a == itemStack.field_77994_a) {
                return null;
            }
        }

        return itemStack;
    }

    /**
     * Null counts as NOT_READY, and without a partner no countdown can run. When both sides are
     * READY, the countdown restarts at 60 on each side, even if it was already running. The second
     * check then clears both whenever either side is NOT_READY. For example, A and B both READY
     * gives 60 each, and B turning NOT_READY sets both to null.
     */
    public void setTradeState(TradeState state) {
        if (state == null) {
            state = TradeState.NOT_READY;
        }
        tradeState = state;

        if (otherContainer == null) {
            swapTicksRemaining = null;
            return;
        }

        if (tradeState == otherContainer.tradeState && tradeState == TradeState.READY) {
            swapTicksRemaining = SWAP_DELAY_TICKS;
            otherContainer.swapTicksRemaining = swapTicksRemaining;
        }

        if (tradeState == TradeState.NOT_READY || otherContainer.tradeState == TradeState.NOT_READY) {
            swapTicksRemaining = null;
            otherContainer.swapTicksRemaining = null;
        }
    }

    public TradeState getTradeState() {
        return tradeState;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int value) {
        this.money = value;
    }

    /**
     * Encodes the countdown for sending: null becomes -1, and 60 stays 60.
     */
    public short getSwapTicksRemainingField() {
        return swapTicksRemaining == null ? SWAP_TICKS_NONE : (short) swapTicksRemaining.intValue();
    }

    /**
     * Client side of the field sync: -1 restores null, and any other value becomes the countdown.
     */
    @Override
    public void func_75137_b(int fieldId, int value) {
        if (fieldId == FIELD_SWAP_TICKS_REMAINING) {
            swapTicksRemaining = value == SWAP_TICKS_NONE ? null : value;
        }
    }

    @Override
    public boolean func_75145_c(@Nonnull EntityPlayer player) {
        return true;
    }

    /**
     * A run of player-inventory indices to show: offset is the first index and size is the count.
     * The default creates each slot at pixel (0, 0); the 36-slot variant remaps indices first.
     */
    public static class Section {
        private final int offset;
        private final int size;

        private Section(int offset, int size) {
            this.offset = offset;
            this.size = size;
        }

        public int getOffset() {
            return offset;
        }

        public int getSize() {
            return size;
        }

        protected Slot createSlotByIndex(InventoryPlayer inventory, int index) {
            return new Slot(inventory, index, 0, 0);
        }
    }
}

/*
 * One trader's readiness; opposite swaps READY and NOT_READY.
 */
package org.dradenix.trade.common;

public enum TradeState {
    READY,
    NOT_READY;

    public TradeState opposite() {
        return this == READY ? NOT_READY : READY;
    }
}

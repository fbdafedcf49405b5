/*
 * Fixed limits for trading: a player-name length cap, cooldowns and request expiry in
 * milliseconds, a money-input send interval, and a maximum interaction distance.
 */
package org.dradenix.trade.common;

public final class TradeLimits {
    public static final int MAX_PLAYER_NAME_LENGTH = 16;
    public static final long REQUEST_COOLDOWN_MS = 3_000L;
    public static final long REQUEST_EXPIRY_MS = 60_000L;
    public static final long READY_CONFIRM_COOLDOWN_MS = 1_000L;
    public static final long READY_CANCEL_COOLDOWN_MS = 150L;
    public static final long MONEY_INPUT_SEND_INTERVAL_MS = 125L;
    public static final double MAX_INTERACT_DISTANCE = 6.0D;

    private TradeLimits() {
    }
}

package org.dradenix.trade.common.economy;

/**
 * What an IEconomyProvider reports for one exchange: whether it succeeded, and a message for the
 * players or the log.
 */
public final class EconomyTransactionResult {
    private final boolean success;
    private final String message;

    private EconomyTransactionResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public static EconomyTransactionResult success(String message) {
        return new EconomyTransactionResult(true, message);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}

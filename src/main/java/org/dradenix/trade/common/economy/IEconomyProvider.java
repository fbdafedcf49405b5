/*
 * Contract an economy backend implements: look up balances and settle a two-way payment in one
 * exchange call.
 */
package org.dradenix.trade.common.economy;

public interface IEconomyProvider {
    long getBalance(String playerName);

    EconomyTransactionResult exchange(String firstPlayer, long firstPays, String secondPlayer, long secondPays);

    default boolean canAfford(String playerName, long amount) {
        // Zero or negative amounts always pass; for example, balance 3 and amount 5 gives false.
        return amount <= 0 || getBalance(playerName) >= amount;
    }
}

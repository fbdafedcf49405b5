/*
 * Static entry point for balances and money exchanges that forwards each call to one replaceable
 * IEconomyProvider. The provider field is volatile, so a replacement set on one thread is seen by
 * other threads. Passing null resets it to the built-in no-op provider, which reports a balance of
 * Integer.MAX_VALUE and accepts every exchange without moving money.
 */
package org.dradenix.trade.common.economy;

public final class EconomyFacade {
    private static volatile IEconomyProvider provider = new NoOpProvider();

    private EconomyFacade() {
    }

    public static void setProvider(IEconomyProvider provider) {
        EconomyFacade.provider = provider == null ? new NoOpProvider() : provider;
    }

    public static IEconomyProvider getProvider() {
        return provider;
    }

    public static long getBalance(String playerName) {
        return provider.getBalance(playerName);
    }

    public static EconomyTransactionResult exchange(String firstPlayer, long firstPays, String secondPlayer, long secondPays) {
        return provider.exchange(firstPlayer, firstPays, secondPlayer, secondPays);
    }

    public static boolean canAfford(String playerName, long amount) {
        return provider.canAfford(playerName, amount);
    }

    private static final class NoOpProvider implements IEconomyProvider {
        @Override
        public long getBalance(String playerName) {
            // The value is returned as a long, so the default canAfford passes any amount up to
            // 2147483647.
            return Integer.MAX_VALUE;
        }

        @Override
        public EconomyTransactionResult exchange(String firstPlayer, long firstPays, String secondPlayer, long secondPays) {
            return EconomyTransactionResult.success("noop");
        }
    }
}

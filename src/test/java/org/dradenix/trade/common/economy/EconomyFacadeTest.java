/*
 * Checks EconomyFacade both with no provider and with one set. The provider is static state, so
 * resetProvider clears it after each test and no provider carries over into another test.
 */
package org.dradenix.trade.common.economy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EconomyFacadeTest {
    /**
     * Counts balance lookups, to show when canAfford skips the provider.
     */
    private int balanceReads;

    @AfterEach
    void resetProvider() {
        EconomyFacade.setProvider(null);
    }

    @Test
    void withoutAProviderAnyIntAmountIsAffordableAndExchangesSucceed() {
        assertEquals(Integer.MAX_VALUE, EconomyFacade.getBalance("Player1"));
        assertTrue(EconomyFacade.canAfford("Player1", Integer.MAX_VALUE));
        // canAfford takes a long, so one past Integer.MAX_VALUE is refused even with no provider.
        assertFalse(EconomyFacade.canAfford("Player1", Integer.MAX_VALUE + 1L));
        EconomyTransactionResult result = EconomyFacade.exchange("Player1", 5, "Player2", 7);
        assertTrue(result.isSuccess());
        assertEquals("noop", result.getMessage());
    }

    @Test
    void aSetProviderDecidesUntilItIsResetToNull() {
        EconomyFacade.setProvider(new IEconomyProvider() {
            @Override
            public long getBalance(String playerName) {
                balanceReads++;
                return 100;
            }

            @Override
            public EconomyTransactionResult exchange(String firstPlayer, long firstPays, String secondPlayer, long secondPays) {
                return EconomyTransactionResult.success("paid");
            }
        });
        assertTrue(EconomyFacade.canAfford("Player1", 0));
        assertTrue(EconomyFacade.canAfford("Player1", -5));
        // Amounts of zero or below count as affordable without any balance lookup.
        assertEquals(0, balanceReads);
        assertTrue(EconomyFacade.canAfford("Player1", 100));
        // Above zero, the provider's balance of 100 is the limit: 100 passes and 101 does not.
        assertFalse(EconomyFacade.canAfford("Player1", 101));
        assertEquals("paid", EconomyFacade.exchange("Player1", 1, "Player2", 2).getMessage());

        EconomyFacade.setProvider(null);
        // Once the provider is reset, the balance falls back to Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, EconomyFacade.getBalance("Player1"));
    }
}

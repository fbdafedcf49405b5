/*
 * Static holder for the client's balance, volatile so a write on one thread is seen by readers on
 * others; it reads Integer.MAX_VALUE until it is first set.
 */
package org.dradenix.trade.side.client.economy;

public final class EconomyClient
{

    private static volatile int localBalance = Integer.MAX_VALUE;

    private EconomyClient()
    {
    }

    public static int getLocalBalance()
    {
        return localBalance;
    }

    public static void setLocalBalance(int value)
    {
        localBalance = value;
    }
}

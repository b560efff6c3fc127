package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.personalinfo.User;

/**
 * Balance helpers that read App.myVcard strings; unparsable values count as 0.
 */
public class GoldBalanceUtil {
    public static int getLevel(User user) {
        // Returns yuanbao / 10 with integer division, so 25 gives 2 and 9 gives 0; the user
        // argument is only null-checked, and the balance always comes from App.myVcard.
        return user == null ? 0 : (int) getYuanbao() / 10;
    }

    public static long getGold() {
        // Parsed as an int, so a value outside the int range or non-numeric text becomes 0.
        return (long) NumberParser.parseIntOr(App.myVcard.getMyGold(), 0);
    }

    public static long getYuanbao() {
        return (long) NumberParser.parseIntOr(App.myVcard.getMyYuanbao(), 0);
    }

    public static long getTotalCoins() {
        // Gold plus getLevel, for example gold 5 and yuanbao 25 gives 5 + 2 = 7.
        return getGold() + (long) getLevel(App.myVcard);
    }

    public static boolean hasEnoughCoins(long required) {
        return getTotalCoins() >= required;
    }

    public static boolean hasEnoughGold(long required) {
        return getGold() >= required;
    }

    /**
     * Checks if the combined balance (gold counted as 10 each, plus yuanbao)
     * reaches the required amount.
     *
     * @param requiredYuanbao The minimum amount required
     * @return true if combined balance is sufficient
     */
    public static boolean canAffordYuanbao(long requiredYuanbao) {
        return getGold() * 10 + getYuanbao() >= requiredYuanbao;
    }

    /**
     * Same check as canAffordYuanbao: gold counted as 10 each, plus yuanbao,
     * compared against the required amount.
     *
     * @param requiredGold The minimum amount required
     * @return true if combined balance is sufficient
     */
    public static boolean canAffordCombined(long requiredGold) {
        return getGold() * 10 + getYuanbao() >= requiredGold;
    }

    /**
     * Same check as hasEnoughGold.
     */
    public static boolean hasEnoughGoldAlt(long requiredGold) {
        return getGold() >= requiredGold;
    }

    public static long getCombinedValue() {
        // Gold counts as 10 each, for example gold 3 and yuanbao 4 gives 34.
        return getGold() * 10L + getYuanbao();
    }

    /**
     * Returns how much more combined value the user needs to afford the given cost.
     * Returns 0 if they already have enough.
     */
    public static long combinedShortfall(long mallValue) {
        // The amount still missing, for example a cost of 50 with a combined value of 34 gives 16.
        return canAffordYuanbao(mallValue) ? 0L : Math.abs(getCombinedValue() - mallValue);
    }

    /**
     * Returns how much more pure gold the user needs to afford the given cost.
     * Returns 0 if they already have enough.
     */
    public static long goldShortfall(long goldValue) {
        // For example gold 3 against a cost of 10 gives 7.
        return hasEnoughGold(goldValue) ? 0L : Math.abs(getGold() - goldValue);
    }

    /**
     * Duplicate of goldShortfall — returns difference between gold balance and required gold.
     */
    public static long goldShortfallAlt(long goldValue) {
        return hasEnoughGold(goldValue) ? 0L : Math.abs(getGold() - goldValue);
    }
}

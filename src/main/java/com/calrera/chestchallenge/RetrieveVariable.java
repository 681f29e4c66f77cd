package com.calrera.chestchallenge;

/**
 * The 30-day plan: each day's counts rise from day 0 to day 29.
 */
public class RetrieveVariable {

    /**
     * Returns sit-ups, crunches, leg raises and plank seconds for the day, in the order the
     * workout shows them.
     */
    public int[] getExerciseCount(int day) {
        return new int[]{10 + 2 * day, 15 + 2 * day, 5 + day, 20 + 3 * day};
    }
}

package com.rd.tbjf.gustruelock;

import java.util.List;

/**
 * Interface for listening to {@link LockPatternView} events.
 */
public interface PatternListener {

    /**
     * A new pattern has begun.
     */
    void onPatternStart();

    /**
     * The pattern was cleared.
     */
    void onPatternCleared();

    /**
     * The user extended the pattern currently being drawn by one cell.
     * 
     * @param pattern
     *            The pattern with newly added cell.
     */
    void onPatternCellAdded(List<Cell> pattern);

    /**
     * A pattern was detected from the user.
     * 
     * @param pattern
     *            The pattern.
     */
    void onPatternDetected(List<Cell> pattern);
}

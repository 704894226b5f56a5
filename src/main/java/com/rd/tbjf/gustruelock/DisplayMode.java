package com.rd.tbjf.gustruelock;

/**
 * Represents the way the lock pattern view shows a pattern.
 */
public enum DisplayMode {

    /**
     * The pattern drawn is correct (i.e draw it in a friendly color)
     */
    Correct,

    /**
     * The pattern is animating as the user draws it, we expect the user to draw the correct pattern.
     */
    Animate,

    /**
     * The pattern is wrong (i.e draw a foreboding color)
     */
    Wrong
}

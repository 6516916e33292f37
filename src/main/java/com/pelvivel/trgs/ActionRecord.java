/*
 * Plain mutable pair of a swipe tool's title and its action string.
 */
package com.pelvivel.trgs;

/**
 * One swipe tool: its title and the action it stands for.
 */
public class ActionRecord {
    public String title;
    public String action;
}

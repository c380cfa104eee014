/*
 * Keeps one remembered tab value for the whole process in a single static instance. The value
 * starts at 0 and nothing here saves it, so it resets when the process restarts.
 */
package com.ll.llgame.module.main.manager.tab;

/**
 * The account-trading tab the user chose last.
 */
public final class AccountTabManager {
    private static final AccountTabManager INSTANCE = new AccountTabManager();

    private int currentTab;

    private AccountTabManager() { }

    public static AccountTabManager getInstance() {
        return INSTANCE;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int tab) {
        currentTab = tab;
    }
}

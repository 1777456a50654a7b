/*
 * Pairs a circuit label with a closed flag. The name is fixed at construction, and only the flag
 * can change, through setStatues.
 */
package com.solvebex.lcc.bean;

/**
 * 安全回路: its label and whether it is closed.
 */
public class SafetyCircuit {

    private String name;

    private boolean statues;

    public SafetyCircuit(String name, boolean statues) {
        this.name = name;
        this.statues = statues;
    }

    public String getName() {
        return name;
    }

    public boolean getStatues() {
        return statues;
    }

    public void setStatues(boolean statues) {
        this.statues = statues;
    }
}

/*
 * Plain record of a name, a description and an integer value; only the value can change after
 * construction, through setValue.
 */
package com.ralvalix.health.model;

public final class HealthEntry {
    private String description;
    private String name;
    private int value;

    public HealthEntry(String name, String description, int value) {
        this.name = name;
        this.description = description;
        this.value = value;
    }

    public String getDescription() {
        return this.description;
    }

    public void setValue(int newValue) {
        this.value = newValue;
    }

    public int getValue() {
        return this.value;
    }

    public String getName() {
        return this.name;
    }
}

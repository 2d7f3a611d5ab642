/*
 * Read-only pair of a drawable resource id and a label, which the type-chooser adapters show as
 * one row.
 */
package com.ralvalix.health.fat;

public final class FatTypeItem {
    private int iconRes;
    private String label;

    public FatTypeItem(final int iconRes, final String label) {
        this.iconRes = iconRes;
        this.label = label;
    }
    
    public final int getIconRes() {
        return iconRes;
    }
    
    public final String getLabel() {
        return label;
    }
}

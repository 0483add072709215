package com.zalnerio.schedule.view.widget;

/**
 * One point of a SuitLines chart: its value and the label under it.
 */
public class Unit {

    final float value;
    final String label;

    public Unit(float value, String label) {
        this.value = value;
        this.label = label;
    }
}

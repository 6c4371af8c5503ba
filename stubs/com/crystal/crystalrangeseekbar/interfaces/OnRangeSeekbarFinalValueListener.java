/* Stand-in for the Crystal range seek bar's final value listener: told the range when a drag ends. */
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}

// STAND-IN for Android-PickerView 4.1.9 (not served here): reports the picked option's index.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

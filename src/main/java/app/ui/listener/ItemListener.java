package app.ui.listener;

import androidx.annotation.NonNull;

import app.ui.widget.layout.model.ExpandableItem;

/**
 * Single click callback, always given a non-null ExpandableItem.
 */
public interface ItemListener {

    void onItemClicked(@NonNull ExpandableItem expandableItem);

}

package app.ui.listener;

import androidx.annotation.NonNull;

import app.ui.widget.layout.model.ExpandableItem;

/**
 * Single callback given a non-null ExpandableItem when it is bound.
 */
public interface ViewListener {

    void onItemBound(@NonNull ExpandableItem expandableItem);

}

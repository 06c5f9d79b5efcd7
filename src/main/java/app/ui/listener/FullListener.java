/*
 * Gathers the bound, click and scroll callbacks together with matched group and child callbacks
 * for state change, swipe, slide and drop, so one implementation receives all of them. The slide
 * callbacks pass left, top and right edges but no bottom.
 */
package app.ui.listener;

import app.ui.widget.layout.model.ChildItem;
import app.ui.widget.layout.model.GroupItem;

public interface FullListener extends ViewListener, ItemListener, ScrollListener {

    void onGroupStateChanged(GroupItem groupItem, boolean expanded);

    void onChildStateChanged(ChildItem childItem, boolean expanded);

    void onGroupSwiped(GroupItem groupItem, int direction, int position);

    void onChildSwiped(ChildItem childItem, int direction, int position);

    void onGroupSlide(GroupItem groupItem, boolean slideLeft, float offset, int left, int top, int right);

    void onChildSlide(ChildItem childItem, boolean slideLeft, float offset, int left, int top, int right);

    void onGroupDropped(GroupItem groupItem, int pos, int dropPos);

    void onChildDropped(ChildItem childItem, int pos, int dropPos);

}

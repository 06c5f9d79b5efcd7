/*
 * An empty base class, extended by ChildItem and GroupItem, with no members.
 */
package app.ui.widget.layout.model;

public class ExpandableItem {
}

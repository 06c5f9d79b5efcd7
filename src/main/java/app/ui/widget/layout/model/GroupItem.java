/*
 * An empty subtype of ExpandableItem, like ChildItem, adding no members.
 */
package app.ui.widget.layout.model;

public class GroupItem extends ExpandableItem {
}

/*
 * An empty subtype of ExpandableItem that adds no fields or methods.
 */
package app.ui.widget.layout.model;

public class ChildItem extends ExpandableItem {
}

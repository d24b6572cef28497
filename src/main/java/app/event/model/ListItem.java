package app.event.model;

// marker for the items of the unit settings list.
public interface ListItem {
}

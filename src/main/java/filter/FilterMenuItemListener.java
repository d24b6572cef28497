/*
 * Applies a popup menu choice to a filter row. The clicked item's position in menuItems picks the
 * TextOption at the same position in menuValues. That option's title fills the row's input field,
 * and its key is reported with the filter's key through the row's change callback.
 */
package filter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

import app.layouts.EditTextRowBinding;
import app.listeners.SwitchCallback;

import nu.veldezo.event_core.data.model.FilterOption;
import nu.veldezo.event_core.data.model.TextOption;

public final class FilterMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ArrayList menuItems;
    public final List menuValues;
    public final FilterViewHolder filterViewHolder;
    public final FilterOption field;

    public FilterMenuItemListener(ArrayList menuItems, List menuValues, FilterViewHolder filterViewHolder, FilterOption field) {
        this.menuItems = menuItems;
        this.menuValues = menuValues;
        this.filterViewHolder = filterViewHolder;
        this.field = field;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The two lists must line up index for index. An item absent from menuItems gives -1, and
        // get then throws IndexOutOfBoundsException.
        int indexOf = this.menuItems.indexOf(menuItem);
        TextOption textOption = (TextOption) this.menuValues.get(indexOf);
        FilterViewHolder filterViewHolder = this.filterViewHolder;
        ((EditTextRowBinding) filterViewHolder.binding).inputField.setText(textOption.getTitle());
        String key = this.field.getKey();
        ((SwitchCallback) filterViewHolder.onChange).invoke(key, textOption.getKey());
        // Returning true marks the menu click as handled.
        return true;
    }
}

/*
 * Handles clicks on a filter row. Action 0 opens a themed date picker set to today, and a
 * DateSetListener bound to the row and filter option receives the chosen date. Any other action
 * reports the option's key with a null value through the row's change callback.
 */
package filter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.mylaps.eventapp.harmonygenevamarathonforunicef.R;

import java.util.Calendar;
import java.util.Date;

import app.layouts.EditTextRowBinding;
import app.listeners.SwitchCallback;
import app.overlay.EmptyCancelListener;

import nu.veldezo.event_core.data.model.FilterOption;

import kotlin.jvm.internal.Intrinsics;

public final class FilterClickListener implements View.OnClickListener {
    // 0 opens the date picker, any other value clears the filter
    public final int action;
    public final FilterViewHolder filterViewHolder;
    public final FilterOption field;

    public FilterClickListener(FilterViewHolder filterViewHolder, FilterOption field, int action) {
        this.action = action;
        this.filterViewHolder = filterViewHolder;
        this.field = field;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                FilterViewHolder filterViewHolder = this.filterViewHolder;
                // The picker's context comes from the row's root layout; the cast throws if
                // binding is not an EditTextRowBinding.
                Context context = ((EditTextRowBinding) filterViewHolder.binding).rootLayout.getContext();
                DateSetListener listener = new DateSetListener(filterViewHolder, this.field);
                Date date = new Date();
                new Date();
                new Date();
                // The calendar ends on the current moment, because date was created just now.
                // Fields 1, 2 and 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, the form
                // DatePickerDialog takes.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.setTime(date);
                Intrinsics.areEqual(Build.MANUFACTURER, "samsung");
                // Wrapping the context applies the date picker style to this dialog only.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.Theme_Veldezo_DatePicker);
                Dialog datePickerDialog = new DatePickerDialog(wrapper, listener, calendar.get(1), calendar.get(2), calendar.get(5));
                // Cancelling the picker does nothing, so the row's filter value stays as it was.
                datePickerDialog.setOnCancelListener(new EmptyCancelListener());
                datePickerDialog.show();
                return;
            }
            // Reports this option's key with a null value through the row's callback.
            default: {
                ((SwitchCallback) this.filterViewHolder.onChange).invoke(this.field.getKey(), null);
                return;
            }
        }
    }
}

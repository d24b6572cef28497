/*
 * An abstract base that mixes iterator bookkeeping over an IndexedStore with reading and writing a
 * typed View tag, and the meaning of its four fields depends on which methods use them. As an
 * iterator, source is the store, index is the cursor, lastReturned is the last slot handed out or
 * -1, and expectedModCount is a snapshot of the store's modCount. In setTagAndDelegate, source is
 * a Class, index is the tag key, lastReturned is an SDK level, and expectedModCount is the value
 * passed to notifyAccessibilityChanged. In getShortAt, source is a ByteBuffer.
 */
package view.tags;

import android.os.Build;
import android.view.View;

import shared.DefaultHolder;
import views.AccessibilityHelper;
import views.AccessibilityHelperAdapter;
import views.ViewHelper;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class ViewTagIterator {
    public int index;
    public int expectedModCount;
    public Object source;
    public int lastReturned;

    public ViewTagIterator() {
        // Creates the shared DefaultHolder with argument 8 only when none exists yet, and later
        // instances reuse it.
        if (DefaultHolder.instance == null) {
            DefaultHolder.instance = new DefaultHolder(8);
        }
    }

    /**
     * Leaves DefaultHolder untouched and does not store classId.
     */
    public ViewTagIterator(int classId) {}

    public int getShortAt(int offset) {
        // Reads a short at byte lastReturned + offset only when offset is below expectedModCount,
        // and returns 0 otherwise. For example, with expectedModCount 4 and lastReturned 10,
        // offset 2 reads bytes 12 and 13, while offset 4 returns 0.
        return offset < this.expectedModCount ? ((ByteBuffer) this.source).getShort(this.lastReturned + offset) : 0;
    }

    public void checkForComodification() {
        if (((IndexedStore) this.source).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public boolean hasNext() {
        return this.index < ((IndexedStore) this.source).length;
    }

    public abstract boolean shouldUpdate(Object oldValue, Object newValue);

    public abstract Object getTagValue(View view);

    public abstract void setTagValue(View view, Object value);

    public void remove() {
        checkForComodification();
        // lastReturned is -1 until a slot has been handed out, and it returns to -1 after each
        // remove, so two removes in a row throw.
        if (this.lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        } else {
            ((IndexedStore) this.source).checkMutable();
            ((IndexedStore) this.source).removeAt(this.lastReturned);
            // Resetting to -1 blocks a second remove. Resyncing expectedModCount stops any
            // modCount change made by removeAt from failing this iterator's next check.
            this.lastReturned = -1;
            this.expectedModCount = ((IndexedStore) this.source).modCount;
        }
    }

    public void skipUnset() {
        while (true) {
            int current = this.index;
            IndexedStore store = ((IndexedStore) this.source);

            // Stops at the end or at the first slot whose presence value is non-negative. For
            // example, presence [-1, -1, 5] from index 0 leaves index at 2.
            if (current >= store.length || store.presence[current] >= 0) {
                break;
            }

            this.index = current + 1;
        }
    }

    public void setTagAndDelegate(View view, Object value) {
        // At SDK levels at or above lastReturned, the subclass's setTagValue writes the value and
        // the delegate work is skipped.
        if (Build.VERSION.SDK_INT >= lastReturned) {
            setTagValue(view, value);
        } else {
            Object tagValue;
            if (Build.VERSION.SDK_INT >= lastReturned) {
                tagValue = getTagValue(view);
            } else {
                // In this branch the SDK check has already failed, so the tag is read with
                // view.getTag(index). A value that is not an instance of the Class in source is
                // treated as null.
                tagValue = view.getTag(index);
                if (!((Class) this.source).isInstance(tagValue)) {
                    tagValue = null;
                }
            }
            if (shouldUpdate(tagValue, value)) {
                // This runs only when shouldUpdate accepts the change. An existing
                // AccessibilityHelperAdapter gives back its helper, any other delegate is wrapped
                // in a new helper, and a view with no delegate gets an empty helper. The helper is
                // installed before the tag is set and accessibility is notified.
                View.AccessibilityDelegate delegate = ViewHelper.getAccessibilityDelegate(view);
                AccessibilityHelper helper = null;

                if (delegate != null) {
                    if (delegate instanceof AccessibilityHelperAdapter) {
                        helper = ((AccessibilityHelperAdapter) delegate).helper;
                    } else {
                        helper = new AccessibilityHelper(delegate);
                    }
                }

                if (helper == null) {
                    helper = new AccessibilityHelper();
                }

                ViewHelper.setAccessibilityDelegate(view, helper);
                view.setTag(index, value);
                ViewHelper.notifyAccessibilityChanged(expectedModCount, view);
            }
        }
    }
}

/*
 * Compares camera sizes by pixel area, smallest first, or largest first when reverse is set.
 */
package app.imaging2;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator {

    public final boolean reverse;

    public SizeAreaComparator(boolean z) {
        this.reverse = z;
    }

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        Size size = (Size) o1;
        Size size2 = (Size) o2;
        // The products are computed as long values so that large sizes, such as 50000 by 50000,
        // cannot overflow an int.
        int signum = Long.signum(((long) size.getWidth()) * size.getHeight() - ((long) size2.getWidth()) * size2.getHeight());
        return !this.reverse ? signum : signum * -1;
    }
}

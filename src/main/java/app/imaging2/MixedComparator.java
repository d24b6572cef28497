/*
 * One comparator whose constructor picks one of three orderings. Mode 1 orders sizes by a score
 * against a target size, highest score first. Mode 2 uses a sort comparator first and breaks ties
 * by contact display name. Mode 0 orders aspect ratios by how well a rectangle of that ratio,
 * fitted into a base box, covers a reference rectangle. The mode, reference and delegate fields
 * are final, and each constructor sets all three, so the meaning of reference and delegate depends
 * on the mode.
 */
package app.imaging2;

import android.graphics.RectF;
import android.util.Rational;

import collation.NameComparator;

import com.journeyapps.barcodescanner.Size;
import com.garnoro.close.model.transfer.PhoneContact;

import app.chat.content.UserContactInfo;

import java.util.Comparator;

import scoring.ScoreCalculator;

import app.sort.SortComparator;

public final class MixedComparator implements Comparator {
    public final int mode;
    public final Object reference;
    public final Object delegate;

    public MixedComparator(ScoreCalculator scoreCalculator, Size target) {
        this.mode = 1;
        this.delegate = scoreCalculator;
        this.reference = target;
    }

    /**
     * All fitted rects start at the origin, so the smaller width times the smaller height is the
     * area they share.
     */
    public static float overlapArea(RectF rectF, RectF other) {
        return (rectF.width() < other.width() ? rectF.width() : other.width()) * (rectF.height() < other.height() ? rectF.height() : other.height());
    }

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 1:
                Size first = (Size) o1;
                Size second = (Size) o2;
                Size target = (Size) reference;
                ScoreCalculator scoreCalculator = (ScoreCalculator) delegate;
                float firstScore = scoreCalculator.score(first, target);
                // higher score sorts first
                return Float.compare(scoreCalculator.score(second, target), firstScore);
            case 2:
                // The name comparison runs only when the sort comparator finds the two items
                // equal.
                int compare = ((SortComparator) reference).compare(o1, o2);
                if (compare != 0) {
                    return compare;
                }
                UserContactInfo userContactInfo = (UserContactInfo) o1;
                PhoneContact phoneContact = userContactInfo.phoneContact;
                // A contact with no phone contact is compared with a null display name, and the
                // name comparator must handle that null.
                String displayName = phoneContact != null ? phoneContact.getDisplayName() : null;
                UserContactInfo userContactInfo2 = (UserContactInfo) o2;
                PhoneContact phoneContact2 = userContactInfo2.phoneContact;
                return ((NameComparator) delegate).compare(displayName, phoneContact2 != null ? phoneContact2.getDisplayName() : null);
            default:
                Rational rational = (Rational) o1;
                Rational rational2 = (Rational) o2;
                if (!rational.equals(rational2)) {
                    RectF fitRect = fitRect(rational);
                    RectF fitRect2 = fitRect(rational2);
                    // 1 when the fitted rect covers the whole reference rect
                    int i = (fitRect.width() >= ((RectF) reference).width() && fitRect.height() >= ((RectF) reference).height()) ? 1 : 0;
                    int i2 = (fitRect2.width() >= ((RectF) reference).width() && fitRect2.height() >= ((RectF) reference).height()) ? 1 : 0;
                    if (i != 0 && i2 != 0) {
                        // When both rects cover the reference, the smaller area sorts first.
                        // Math.signum turns the float difference into -1, 0 or 1.
                        return (int) Math.signum((fitRect.width() * fitRect.height()) - (fitRect2.width() * fitRect2.height()));
                    }
                    if (i != 0) {
                        return -1;
                    }
                    if (i2 != 0) {
                        return 1;
                    }
                    // The result is negated so that when neither rect covers the reference, the
                    // one with more overlap sorts first.
                    return -((int) Math.signum(overlapArea(fitRect, (RectF) reference) - overlapArea(fitRect2, (RectF) reference)));
                }
                return 0;
        }
    }

    /**
     * Fits a rect of the given ratio into the base box, which is delegate numerator wide and
     * delegate denominator high. A wider ratio keeps the box width, and a narrower ratio keeps the
     * box height. For example, with a 4/3 base, 16/9 gives 4 by 2.25 and 1/1 gives 3 by 3.
     * Comparing 16/9 with 4/3 against a 1/1 reference gives 1, because only 4 by 3 covers 3 by 3.
     */
    public RectF fitRect(Rational rational) {
        if (rational.floatValue() == ((Rational) delegate).floatValue()) {
            return new RectF(0.0f, 0.0f, ((Rational) delegate).getNumerator(), ((Rational) delegate).getDenominator());
        }
        if (rational.floatValue() > ((Rational) delegate).floatValue()) {
            return new RectF(0.0f, 0.0f, ((Rational) delegate).getNumerator(), ((float) rational.getDenominator() * ((Rational) delegate).getNumerator()) / rational.getNumerator());
        }
        return new RectF(0.0f, 0.0f, ((float) rational.getNumerator() * ((Rational) delegate).getDenominator()) / rational.getDenominator(), ((Rational) delegate).getDenominator());
    }

    public MixedComparator(Rational rational, Rational rational2) {
        this.mode = 0;
        // The delegate must be set before fitRect runs on the next line, because fitRect reads it.
        // A null base ratio falls back to 4/3.
        this.delegate = rational2 == null ? new Rational(4, 3) : rational2;
        this.reference = fitRect(rational);
    }

    public MixedComparator(SortComparator sortComparator, NameComparator nameComparator) {
        this.mode = 2;
        this.reference = sortComparator;
        this.delegate = nameComparator;
    }
}

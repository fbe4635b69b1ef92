/*
 * Checks a single boxed number against a bound picked by the selector given at construction, and
 * reports the result as a boolean. c() treats selectors 6, 9, 10 and 21 as Doubles that must lie
 * in [0, 1], and selectors 18–20 as Doubles that need only be at least zero. All other selectors
 * are treated as Longs. Selectors 4, 5 and 15–17 require a Long above zero; the remaining ones,
 * and any selector outside 0–28, accept zero and up. Every branch reads the argument once and
 * keeps no state beyond the immutable selector.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

public final class StateTabsValueValidator implements ValueValidator {
    // Picks which range check c() applies.
    public final int selector;

    /**
     * No validation of the selector happens here; values outside 0–28 only change which branch c()
     * takes.
     */
    public StateTabsValueValidator(int selector) {
        this.selector = selector;
    }

    /**
     * Returns whether obj passes the selected check. A mismatched boxed type throws
     * ClassCastException, and null throws NullPointerException.
     */
    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean c(Object obj) {
        // Assumed valid until a branch finds a violation; each case clears the flag and breaks, so
        // exactly one check runs per call.
        boolean valid = true;
        switch (this.selector) {
            case 0:
                // Non-negative check: 0 and 5 pass, while -1 fails.
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 1:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 2:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 3:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 4:
                // A positive value breaks out immediately with valid still true; zero or a
                // negative value falls through to the assignment that clears it.
                if (((Long) obj).longValue() > 0) {
                    break;
                }
                valid = false;
                break;
            case 5:
                if (((Long) obj).longValue() > 0) {
                    break;
                }
                valid = false;
                break;
            case 6:
                // Locals declared in one case stay in scope for the whole switch block, which is
                // why each Double case uses its own variable name.
                double doubleValue = ((Double) obj).doubleValue();
                // Reading this static field initializes DivState if that has not happened yet; the
                // comparison below uses only the unboxed value.
                Expression expression = DivState.L;
                // Inclusive bounds: 0.0 and 1.0 pass, while 1.2, -0.1 and NaN all fail.
                if (!(doubleValue >= 0.0d && doubleValue <= 1.0d)) {
                    valid = false;
                    break;
                }
                break;
            case 7:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 8:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 9:
                double doubleValue2 = ((Double) obj).doubleValue();
                Expression expression2 = DivStateTemplate.J;
                if (!(doubleValue2 >= 0.0d && doubleValue2 <= 1.0d)) {
                    valid = false;
                    break;
                }
                break;
            case 10:
                double doubleValue3 = ((Double) obj).doubleValue();
                Expression expression3 = DivStateTemplate.J;
                if (!(doubleValue3 >= 0.0d && doubleValue3 <= 1.0d)) {
                    valid = false;
                    break;
                }
                break;
            case 11:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 12:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 13:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 14:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 15:
                if (((Long) obj).longValue() > 0) {
                    break;
                }
                valid = false;
                break;
            case 16:
                if (((Long) obj).longValue() > 0) {
                    break;
                }
                valid = false;
                break;
            case 17:
                if (((Long) obj).longValue() > 0) {
                    break;
                }
                valid = false;
                break;
            case 18:
                double doubleValue4 = ((Double) obj).doubleValue();
                Expression expression4 = DivStroke.e;
                // Only a lower bound applies here: 2.5 passes, -0.1 fails, and NaN fails because
                // the comparison is false.
                if (!(doubleValue4 >= 0.0d)) {
                    valid = false;
                    break;
                }
                break;
            case 19:
                double doubleValue5 = ((Double) obj).doubleValue();
                // Initializes DivStrokeTemplate on first access; the bound check that follows is
                // the same as the DivStroke case above.
                Expression expression5 = DivStrokeTemplate.d;
                if (!(doubleValue5 >= 0.0d)) {
                    valid = false;
                    break;
                }
                break;
            case 20:
                double doubleValue6 = ((Double) obj).doubleValue();
                Expression expression6 = DivStrokeTemplate.d;
                if (!(doubleValue6 >= 0.0d)) {
                    valid = false;
                    break;
                }
                break;
            case 21:
                double doubleValue7 = ((Double) obj).doubleValue();
                Expression expression7 = DivTabs.R;
                // Back to the closed interval [0, 1], as in cases 6, 9 and 10.
                if (!(doubleValue7 >= 0.0d && doubleValue7 <= 1.0d)) {
                    valid = false;
                    break;
                }
                break;
            case 22:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 23:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 24:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 25:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 26:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 27:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 28:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            // Any selector not listed, such as 29 or a negative one, gets the non-negative Long
            // rule.
            default:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
        }
        // The single exit for every branch, since this method returns nowhere else.
        return valid;
    }
}

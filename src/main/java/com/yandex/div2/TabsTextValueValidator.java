/*
 * Validates one parsed number with a check that the constructor's selector chooses once for the
 * lifetime of the instance. c() unboxes a Double for selectors 0, 3 and 18 and requires it to fall
 * within [0, 1]; all other selectors unbox a Long. Long checks accept zero and up for most
 * selectors. Selectors 21 and 27, and the default branch for anything outside 0–28, require a
 * value above zero. Exceptions come only from casting or unboxing obj, never from the bounds
 * themselves.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

public final class TabsTextValueValidator implements ValueValidator {
    // Picks which range check c() applies.
    public final int selector;

    /**
     * Any int is kept as is; a selector outside 0–28 is not an error and leads c() to its default
     * branch.
     */
    public TabsTextValueValidator(int selector) {
        this.selector = selector;
    }

    /**
     * Returns whether obj satisfies the selected bound. obj's boxed type must match the branch, or
     * a ClassCastException is thrown.
     */
    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean c(Object obj) {
        double doubleValue;
        // Begins as a pass; each case clears it only when its bound is broken, then breaks to the
        // single return.
        boolean valid = true;
        switch (this.selector) {
            case 0:
                doubleValue = ((Double) obj).doubleValue();
                // Reading this static field initializes DivTabsTemplate if that has not happened
                // yet; the check depends only on doubleValue.
                Expression expression = DivTabsTemplate.P;
                // Negated range test: 0.5 leaves valid true, while 1.01, -0.01 or NaN set it
                // false.
                if (!(doubleValue >= 0.0d && doubleValue <= 1.0d)) {
                    valid = false;
                    break;
                }
                break;
            case 1:
                // Zero counts as valid here; only negative longs such as -1 fail.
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
                doubleValue = ((Double) obj).doubleValue();
                Expression expression2 = DivTabsTemplate.P;
                if (!(doubleValue >= 0.0d && doubleValue <= 1.0d)) {
                    valid = false;
                    break;
                }
                break;
            case 4:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 5:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 6:
                if (((Long) obj).longValue() < 0) {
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
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 10:
                if (((Long) obj).longValue() < 0) {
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
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 16:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 17:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 18:
                doubleValue = ((Double) obj).doubleValue();
                // Accessing this field initializes DivText before the check if needed; the
                // animation value itself plays no part in the result.
                DivAnimation divAnimation = DivText.i0;
                if (!(doubleValue >= 0.0d && doubleValue <= 1.0d)) {
                    valid = false;
                    break;
                }
                break;
            case 19:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 20:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 21:
                // Strictly positive: 1 breaks out as valid, while 0 falls through and clears the
                // flag.
                if (((Long) obj).longValue() > 0) {
                    break;
                }
                valid = false;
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
                // Same strictly positive rule as case 21, so 0 fails here although most
                // neighbouring cases accept it.
                if (((Long) obj).longValue() > 0) {
                    break;
                }
                valid = false;
                break;
            case 28:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            default:
                // Unlike the default branches of the other validators in this package, the
                // fallback here rejects 0, so a selector such as 29 requires a Long above zero.
                if (((Long) obj).longValue() > 0) {
                    break;
                }
                valid = false;
                break;
        }
        // Only exit of the method; every case, including default, ends with break and arrives
        // here.
        return valid;
    }
}

/*
 * Applies one range check to a parsed value, with the check chosen once by the selector passed to
 * the constructor. In c(), selectors 0, 3, 4, 9, 11, 12, 21, 26 and 27 unbox a Double and require
 * it to lie in [0, 1]. Every other selector, including values outside 0–28, unboxes a Long. Those
 * Long checks accept zero and up, except selector 25, which needs a value above zero. The result
 * is a plain boolean, and failures other than a range miss surface as exceptions from the casts.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

public final class SeparatorSliderValueValidator implements ValueValidator {
    // Picks which range check c() applies.
    public final int selector;

    /**
     * The selector is stored unchecked; out-of-range values are handled by the default branch of
     * c() rather than rejected.
     */
    public SeparatorSliderValueValidator(int selector) {
        this.selector = selector;
    }

    /**
     * Returns true when obj meets the selected bound. obj must be the boxed type that the chosen
     * branch casts to, or the cast throws.
     */
    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean c(Object obj) {
        double doubleValue;
        // Starts true and is cleared only by a failing check, so the branches here test for the
        // violation instead of for a pass.
        boolean valid = true;
        switch (this.selector) {
            case 0:
                doubleValue = ((Double) obj).doubleValue();
                // Touching this static field initializes DivSeparator before the check if needed;
                // the check itself depends only on doubleValue.
                DivAnimation divAnimation = DivSeparator.L;
                // The negated form rejects NaN as well as out-of-range numbers: for 1.5 or NaN the
                // inner test is false, so valid becomes false.
                if (!(doubleValue >= 0.0d && doubleValue <= 1.0d)) {
                    valid = false;
                    break;
                }
                break;
            case 1:
                // Rejects negatives only, so 0 passes; a null obj throws NullPointerException when
                // unboxed.
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 2:
                // Returns directly, using the same non-negative rule that the flag-based cases
                // apply.
                return ((Long) obj).longValue() >= 0;
            case 3:
                doubleValue = ((Double) obj).doubleValue();
                DivAnimation divAnimation2 = DivSeparatorTemplate.K;
                if (!(doubleValue >= 0.0d && doubleValue <= 1.0d)) {
                    valid = false;
                    break;
                }
                break;
            case 4:
                doubleValue = ((Double) obj).doubleValue();
                DivAnimation divAnimation3 = DivSeparatorTemplate.K;
                if (!(doubleValue >= 0.0d && doubleValue <= 1.0d)) {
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
                return ((Long) obj).longValue() >= 0;
            case 7:
                return ((Long) obj).longValue() >= 0;
            case 8:
                return ((Long) obj).longValue() >= 0;
            case 9:
                doubleValue = ((Double) obj).doubleValue();
                Expression expression = DivShadow.f;
                if (!(doubleValue >= 0.0d && doubleValue <= 1.0d)) {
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
                doubleValue = ((Double) obj).doubleValue();
                Expression expression2 = DivShadowTemplate.e;
                if (!(doubleValue >= 0.0d && doubleValue <= 1.0d)) {
                    valid = false;
                    break;
                }
                break;
            case 12:
                doubleValue = ((Double) obj).doubleValue();
                Expression expression3 = DivShadowTemplate.e;
                if (!(doubleValue >= 0.0d && doubleValue <= 1.0d)) {
                    valid = false;
                    break;
                }
                break;
            case 13:
                return ((Long) obj).longValue() >= 0;
            case 14:
                return ((Long) obj).longValue() >= 0;
            case 15:
                return ((Long) obj).longValue() >= 0;
            case 16:
                return ((Long) obj).longValue() >= 0;
            case 17:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 18:
                return ((Long) obj).longValue() >= 0;
            case 19:
                return ((Long) obj).longValue() >= 0;
            case 20:
                return ((Long) obj).longValue() >= 0;
            case 21:
                doubleValue = ((Double) obj).doubleValue();
                Expression expression4 = DivSlider.T;
                if (!(doubleValue >= 0.0d && doubleValue <= 1.0d)) {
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
                return ((Long) obj).longValue() >= 0;
            case 24:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
            case 25:
                // Only values above zero keep valid true: 1 breaks out with a pass, while 0 or -3
                // drop through to the assignment below.
                if (((Long) obj).longValue() > 0) {
                    break;
                }
                valid = false;
                break;
            case 26:
                doubleValue = ((Double) obj).doubleValue();
                Expression expression5 = DivSliderTemplate.S;
                if (!(doubleValue >= 0.0d && doubleValue <= 1.0d)) {
                    valid = false;
                    break;
                }
                break;
            case 27:
                doubleValue = ((Double) obj).doubleValue();
                Expression expression6 = DivSliderTemplate.S;
                if (!(doubleValue >= 0.0d && doubleValue <= 1.0d)) {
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
            // Covers any selector not matched above, such as -1 or 29, with the non-negative Long
            // rule.
            default:
                if (((Long) obj).longValue() < 0) {
                    valid = false;
                    break;
                }
                break;
        }
        // Carries the outcome of the flag-based cases; the cases that return early never reach
        // this line.
        return valid;
    }
}

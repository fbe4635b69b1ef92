/*
 * Validates one numeric value against a range chosen by the selector fixed at construction, so a
 * single class stands in for many separate range checks. Only c() reads the selector: selectors 0,
 * 4–9, 12, 18 and 27 expect a Double, and the others expect a Long. Any selector outside 0–28
 * falls to the default Long check. Double checks accept either the closed interval [0, 1] or
 * anything at or above zero. Long checks accept zero and up, except selectors 15, 21 and 22, which
 * require a strictly positive value.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

public final class ScaleSelectValueValidator implements ValueValidator {
    // Picks which range check c() applies.
    public final int selector;

    /**
     * Any int is stored without a check; a selector such as -1 or 29 is not rejected here but
     * routes c() to its default branch.
     */
    public ScaleSelectValueValidator(int selector) {
        this.selector = selector;
    }

    /**
     * Returns whether obj satisfies the check picked by selector. The argument's runtime type must
     * match what that branch casts to, because no numeric conversion is done.
     */
    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean c(Object obj) {
        double doubleValue;
        // Starts false so that the fall-through branches pass only when their condition sets it;
        // branches with their own return skip this variable.
        boolean valid = false;
        switch (this.selector) {
            case 0:
                // A null argument throws NullPointerException on unboxing, and a Long here throws
                // ClassCastException rather than being widened.
                doubleValue = ((Double) obj).doubleValue();
                // Reading this static field makes the JVM initialize DivScaleTransition first if
                // that has not happened yet; the value takes no part in the check.
                Expression scaleExpression = DivScaleTransition.h;
                // NaN fails because every comparison with it is false, while -0.0 passes since it
                // compares equal to 0.0.
                if (doubleValue >= 0.0d) {
                    valid = true;
                    break;
                }
                break;
            case 1:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                    break;
                }
                break;
            case 2:
                return ((Long) obj).longValue() >= 0;
            case 3:
                return ((Long) obj).longValue() >= 0;
            case 4:
                doubleValue = ((Double) obj).doubleValue();
                Expression expression = DivScaleTransitionTemplate.g;
                // Both ends are inclusive: 0.0 and 1.0 pass, while 1.0001 and -0.5 fail.
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                    break;
                }
                break;
            case 5:
                doubleValue = ((Double) obj).doubleValue();
                Expression expression2 = DivScaleTransitionTemplate.g;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                    break;
                }
                break;
            case 6:
                doubleValue = ((Double) obj).doubleValue();
                Expression expression3 = DivScaleTransitionTemplate.g;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                    break;
                }
                break;
            case 7:
                doubleValue = ((Double) obj).doubleValue();
                Expression expression4 = DivScaleTransitionTemplate.g;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                    break;
                }
                break;
            case 8:
                doubleValue = ((Double) obj).doubleValue();
                Expression expression5 = DivScaleTransitionTemplate.g;
                if (doubleValue >= 0.0d) {
                    valid = true;
                    break;
                }
                break;
            case 9:
                doubleValue = ((Double) obj).doubleValue();
                Expression expression6 = DivScaleTransitionTemplate.g;
                if (doubleValue >= 0.0d) {
                    valid = true;
                    break;
                }
                break;
            case 10:
                return ((Long) obj).longValue() >= 0;
            case 11:
                return ((Long) obj).longValue() >= 0;
            case 12:
                doubleValue = ((Double) obj).doubleValue();
                Expression expression7 = DivSelect.R;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                    break;
                }
                break;
            case 13:
                return ((Long) obj).longValue() >= 0;
            case 14:
                return ((Long) obj).longValue() >= 0;
            case 15:
                // Strictly positive, unlike the neighbouring Long cases: 0 fails here and 1
                // passes.
                if (((Long) obj).longValue() > 0) {
                    valid = true;
                    break;
                }
                break;
            case 16:
                return ((Long) obj).longValue() >= 0;
            case 17:
                return ((Long) obj).longValue() >= 0;
            case 18:
                doubleValue = ((Double) obj).doubleValue();
                Expression expression8 = DivSelectTemplate.Q;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                    break;
                }
                break;
            case 19:
                return ((Long) obj).longValue() >= 0;
            case 20:
                return ((Long) obj).longValue() >= 0;
            case 21:
                if (((Long) obj).longValue() > 0) {
                    valid = true;
                    break;
                }
                break;
            case 22:
                if (((Long) obj).longValue() > 0) {
                    valid = true;
                    break;
                }
                break;
            case 23:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                    break;
                }
                break;
            case 24:
                return ((Long) obj).longValue() >= 0;
            case 25:
                return ((Long) obj).longValue() >= 0;
            case 26:
                return ((Long) obj).longValue() >= 0;
            case 27:
                doubleValue = ((Double) obj).doubleValue();
                Expression expression9 = DivSelectTemplate.Q;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                    break;
                }
                break;
            case 28:
                return ((Long) obj).longValue() >= 0;
            // Reached for every selector not listed above; it accepts 0 and up, and a Double
            // argument throws ClassCastException.
            default:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                    break;
                }
                break;
        }
        return valid;
    }
}

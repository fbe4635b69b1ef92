/*
 * Range checks for boxed numbers, one rule per kind, applied by c. Six rules occur: a long of zero
 * or more, a strictly positive long, a long in the inclusive range from 0 to 360, a strictly
 * positive double, a double of zero or more, and a double in the closed interval from 0 to 1. The
 * switch picks both the cast and the test from kind, so the argument's boxed type must match that
 * rule, or the cast throws. kind is the only state and never changes after construction.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

public final class LinearRangeValidator implements ValueValidator {
    /**
     * Chooses the case in c. Values 0 to 28 are listed explicitly, and any other int falls to the
     * default branch, which treats the argument as a double with only a lower bound of zero.
     */
    public final int kind;

    /**
     * Stores i as is, so there is no error for a kind without its own case.
     */
    public LinearRangeValidator(int i) {
        this.kind = i;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean c(Object obj) {
        // Stays false unless the branch's comparison succeeds, so a failed test and a NaN input
        // both return false.
        boolean valid = false;
        // The unused locals read a static of the owning class, which makes sure that class is initialized.
        switch (this.kind) {
            // Cases 0 to 11 read a static of DivInputTemplate. Cases 0, 3, 4, 9 and 10 accept any
            // long of zero or more, so 0L passes and -1L fails.
            case 0: {
                long longValue = (Long) obj;
                Expression expression = DivInputTemplate.a0;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            // Cases 1, 2 and 5 to 8 need a strictly positive long, so 0L returns false here and 1L
            // returns true.
            case 1: {
                long longValue = (Long) obj;
                Expression expression = DivInputTemplate.a0;
                if (longValue > 0) {
                    valid = true;
                }
                return valid;
            }
            case 2: {
                long longValue = (Long) obj;
                Expression expression = DivInputTemplate.a0;
                if (longValue > 0) {
                    valid = true;
                }
                return valid;
            }
            case 3: {
                long longValue = (Long) obj;
                Expression expression = DivInputTemplate.a0;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 4: {
                long longValue = (Long) obj;
                Expression expression = DivInputTemplate.a0;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 5: {
                long longValue = (Long) obj;
                Expression expression = DivInputTemplate.a0;
                if (longValue > 0) {
                    valid = true;
                }
                return valid;
            }
            case 6: {
                long longValue = (Long) obj;
                Expression expression = DivInputTemplate.a0;
                if (longValue > 0) {
                    valid = true;
                }
                return valid;
            }
            case 7: {
                long longValue = (Long) obj;
                Expression expression = DivInputTemplate.a0;
                if (longValue > 0) {
                    valid = true;
                }
                return valid;
            }
            case 8: {
                long longValue = (Long) obj;
                Expression expression = DivInputTemplate.a0;
                if (longValue > 0) {
                    valid = true;
                }
                return valid;
            }
            case 9: {
                long longValue = (Long) obj;
                Expression expression = DivInputTemplate.a0;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 10: {
                long longValue = (Long) obj;
                Expression expression = DivInputTemplate.a0;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            // The only double case among 0 to 11 tests the closed 0 to 1 interval, so 0.5 passes
            // and 1.2 fails.
            case 11: {
                double doubleValue = (Double) obj;
                Expression expression = DivInputTemplate.a0;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            // Inclusive 0 to 360 long range: 0 and 360 pass, while 361 and -1 fail. Cases 12 to 14
            // share this test and differ only in whether DivLinearGradient or its template
            // supplies the static that is read.
            case 12: {
                long longValue = (Long) obj;
                Expression expression = DivLinearGradient.d;
                if (longValue >= 0 && longValue <= 360) {
                    valid = true;
                }
                return valid;
            }
            case 13: {
                long longValue = (Long) obj;
                Expression expression = DivLinearGradientTemplate.c;
                if (longValue >= 0 && longValue <= 360) {
                    valid = true;
                }
                return valid;
            }
            case 14: {
                long longValue = (Long) obj;
                Expression expression = DivLinearGradientTemplate.c;
                if (longValue >= 0 && longValue <= 360) {
                    valid = true;
                }
                return valid;
            }
            // Case 15 reads no static before its test, so no other class is touched. It accepts a
            // strictly positive double, rejecting 0.0, negatives and NaN.
            case 15: {
                if (((Double) obj).doubleValue() > 0.0d) {
                    valid = true;
                }
                return valid;
            }
            // Cases 16 and 17 read a static of DivMatchParentSizeTemplate whose type is this
            // class, then apply the same strictly positive double test as case 15.
            case 16: {
                double doubleValue = (Double) obj;
                LinearRangeValidator linearRangeValidator = DivMatchParentSizeTemplate.b;
                if (doubleValue > 0.0d) {
                    valid = true;
                }
                return valid;
            }
            case 17: {
                double doubleValue = (Double) obj;
                LinearRangeValidator linearRangeValidator = DivMatchParentSizeTemplate.b;
                if (doubleValue > 0.0d) {
                    valid = true;
                }
                return valid;
            }
            // Cases 18 to 21 read a static of DivPageTransformationOverlap and alternate between
            // the closed 0 to 1 rule and a rule with only a lower bound.
            case 18: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationOverlap.h;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            // Lower bound only: 0.0 and 250.0 pass, while -0.5 and NaN fail. Cases 21, 24, 25, 28
            // and the default use the same test.
            case 19: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationOverlap.h;
                if (doubleValue >= 0.0d) {
                    valid = true;
                }
                return valid;
            }
            case 20: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationOverlap.h;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 21: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationOverlap.h;
                if (doubleValue >= 0.0d) {
                    valid = true;
                }
                return valid;
            }
            // Cases 22 onward read a static of DivPageTransformationOverlapTemplate. Cases 22, 23,
            // 26 and 27 keep the 0 to 1 upper bound, so 1.0 passes and 1.5 fails.
            case 22: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationOverlapTemplate.g;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 23: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationOverlapTemplate.g;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 24: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationOverlapTemplate.g;
                if (doubleValue >= 0.0d) {
                    valid = true;
                }
                return valid;
            }
            case 25: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationOverlapTemplate.g;
                if (doubleValue >= 0.0d) {
                    valid = true;
                }
                return valid;
            }
            case 26: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationOverlapTemplate.g;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 27: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationOverlapTemplate.g;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 28: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationOverlapTemplate.g;
                if (doubleValue >= 0.0d) {
                    valid = true;
                }
                return valid;
            }
            // Any kind outside 0 to 28 lands here and is treated as a double with only a lower
            // bound of zero. A Long argument for such a kind therefore throws ClassCastException.
            default: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationOverlapTemplate.g;
                if (doubleValue >= 0.0d) {
                    valid = true;
                }
                return valid;
            }
        }
    }
}

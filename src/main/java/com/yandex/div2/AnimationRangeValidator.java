/*
 * Checks one boxed number against a range rule chosen by the integer kind, which is fixed when the
 * validator is built. The overriding method c unboxes its argument as a Double or a Long,
 * depending on kind, and returns true only when the value is in range. Two rules occur here: a
 * double must lie in the closed interval from 0 to 1, and a long must be zero or more. No field
 * other than kind is read, so a call's result depends only on kind and the argument.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

public final class AnimationRangeValidator implements ValueValidator {
    /**
     * Selects the branch in c. Values 0 to 28 have their own case, and every other int, negative
     * ones included, reaches the default branch, which tests a long for zero or more. Because the
     * field is final, one instance applies one rule for its whole life.
     */
    public final int kind;

    /**
     * Accepts any int without a check, so an unlisted kind gets the default rule in c rather than
     * an error here.
     */
    public AnimationRangeValidator(int i) {
        this.kind = i;
    }

    /**
     * Every branch returns from inside the switch, and the switch on kind picks both the unboxing
     * cast and the comparison. The caller must therefore pass the boxed type that its kind
     * expects.
     */
    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean c(Object obj) {
        // Starts false and is set to true only inside a passing comparison, so any branch whose
        // test fails returns false.
        boolean valid = false;
        // The unused locals read a static of the owning class, which makes sure that class is initialized.
        switch (this.kind) {
            // Closed 0 to 1 rule: 0.0 and 1.0 pass, while 1.5 and -0.1 return false. The cast
            // expects a Double, so a Long argument throws ClassCastException and a null throws
            // NullPointerException on unboxing instead of returning false.
            case 0: {
                double doubleValue = (Double) obj;
                DivAnimation animation = DivGifImage.S;
                // Any comparison with NaN is false, so a NaN input returns false, while -0.0
                // passes because it compares equal to 0.0.
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            // Long rule with only a lower bound: 0 and 5 pass, -1 fails, and Long.MAX_VALUE is
            // accepted because no upper limit is tested.
            case 1: {
                long longValue = (Long) obj;
                DivAnimation animation = DivGifImage.S;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 2: {
                long longValue = (Long) obj;
                DivAnimation animation = DivGifImage.S;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            // Cases 3 and 4 read a static of DivGifImageTemplate instead of DivGifImage, but for
            // any given number they return the same result as case 0.
            case 3: {
                double doubleValue = (Double) obj;
                DivAnimation animation = DivGifImageTemplate.R;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 4: {
                double doubleValue = (Double) obj;
                DivAnimation animation = DivGifImageTemplate.R;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            // Cases 5 through 8 repeat the zero-or-more long rule: kind 7 with 12L returns true,
            // and kind 7 with -3L returns false.
            case 5: {
                long longValue = (Long) obj;
                DivAnimation animation = DivGifImageTemplate.R;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 6: {
                long longValue = (Long) obj;
                DivAnimation animation = DivGifImageTemplate.R;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 7: {
                long longValue = (Long) obj;
                DivAnimation animation = DivGifImageTemplate.R;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 8: {
                long longValue = (Long) obj;
                DivAnimation animation = DivGifImageTemplate.R;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            // The remaining cases use the same two rules, grouped by the class whose static they
            // read: 9 to 12 read DivGrid, 13 to 20 DivGridTemplate, 21 to 23 DivImage, 24 to 26
            // the image background classes, and 27 onward DivImageTemplate.
            case 9: {
                double doubleValue = (Double) obj;
                DivAnimation animation = DivGrid.P;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 10: {
                long longValue = (Long) obj;
                DivAnimation animation = DivGrid.P;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 11: {
                long longValue = (Long) obj;
                DivAnimation animation = DivGrid.P;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 12: {
                long longValue = (Long) obj;
                DivAnimation animation = DivGrid.P;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 13: {
                double doubleValue = (Double) obj;
                DivAnimation animation = DivGridTemplate.N;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 14: {
                double doubleValue = (Double) obj;
                DivAnimation animation = DivGridTemplate.N;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 15: {
                long longValue = (Long) obj;
                DivAnimation animation = DivGridTemplate.N;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 16: {
                long longValue = (Long) obj;
                DivAnimation animation = DivGridTemplate.N;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 17: {
                long longValue = (Long) obj;
                DivAnimation animation = DivGridTemplate.N;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 18: {
                long longValue = (Long) obj;
                DivAnimation animation = DivGridTemplate.N;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 19: {
                long longValue = (Long) obj;
                DivAnimation animation = DivGridTemplate.N;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 20: {
                long longValue = (Long) obj;
                DivAnimation animation = DivGridTemplate.N;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 21: {
                double doubleValue = (Double) obj;
                DivAnimation animation = DivImage.X;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 22: {
                long longValue = (Long) obj;
                DivAnimation animation = DivImage.X;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 23: {
                long longValue = (Long) obj;
                DivAnimation animation = DivImage.X;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            // Cases 24 to 26 read an Expression-typed static instead of a DivAnimation one. The
            // local's type plays no part in the check, which is still the closed 0 to 1 double
            // rule.
            case 24: {
                double doubleValue = (Double) obj;
                Expression expression = DivImageBackground.i;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 25: {
                double doubleValue = (Double) obj;
                Expression expression = DivImageBackgroundTemplate.h;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 26: {
                double doubleValue = (Double) obj;
                Expression expression = DivImageBackgroundTemplate.h;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 27: {
                double doubleValue = (Double) obj;
                DivAnimation animation = DivImageTemplate.W;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 28: {
                double doubleValue = (Double) obj;
                DivAnimation animation = DivImageTemplate.W;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            // Reached by kind 29 and by any other unlisted value, including negatives, and applies
            // the long zero-or-more rule. A Double argument passed with such a kind makes the cast
            // throw ClassCastException.
            default: {
                long longValue = (Long) obj;
                DivAnimation animation = DivImageTemplate.W;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
        }
    }
}

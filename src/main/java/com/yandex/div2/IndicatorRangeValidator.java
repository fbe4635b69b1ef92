/*
 * Applies one range rule per kind value to a boxed Long or Double in c and returns whether the
 * number is acceptable. Four rules appear: a long of zero or more, a strictly positive long, a
 * strictly positive double, or a double in the closed interval from 0 to 1. kind is set once in
 * the constructor and is final, so an instance always applies the same rule. Which unboxing cast
 * runs depends on kind, so the caller must pass the boxed type that its kind expects.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

public final class IndicatorRangeValidator implements ValueValidator {
    /**
     * Indexes the switch in c. Values 0 to 28 pick explicit cases, and every other int, negative
     * ones included, reaches the default long zero-or-more rule.
     */
    public final int kind;

    /**
     * No range check is done here, so an unlisted kind is only resolved when c runs.
     */
    public IndicatorRangeValidator(int i) {
        this.kind = i;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean c(Object obj) {
        // Defaults to false, and only a passing comparison flips it, which is how each branch
        // reports failure.
        boolean valid = false;
        // The unused locals read a static of the owning class, which makes sure that class is initialized.
        switch (this.kind) {
            // Cases 0 to 2 apply the long zero-or-more rule: 0L passes, -1L fails, and no upper
            // limit is enforced. A non-Long argument makes the cast throw instead of returning
            // false, and a null argument throws on unboxing.
            case 0: {
                long longValue = (Long) obj;
                DivAnimation animation = DivImageTemplate.W;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 1: {
                long longValue = (Long) obj;
                DivAnimation animation = DivImageTemplate.W;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 2: {
                long longValue = (Long) obj;
                DivAnimation animation = DivImageTemplate.W;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            // Strictly positive double: unlike the 0 to 1 rule, 0.0 is rejected here, so 0.001
            // passes and 0.0 fails. Positive infinity passes because it compares greater than
            // zero, while NaN fails every comparison.
            case 3: {
                double doubleValue = (Double) obj;
                Expression expression = DivIndicator.R;
                if (doubleValue > 0.0d) {
                    valid = true;
                }
                return valid;
            }
            // Closed 0 to 1 double interval: 0.0 and 1.0 pass, 1.01 fails.
            case 4: {
                double doubleValue = (Double) obj;
                Expression expression = DivIndicator.R;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 5: {
                long longValue = (Long) obj;
                Expression expression = DivIndicator.R;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 6: {
                double doubleValue = (Double) obj;
                Expression expression = DivIndicator.R;
                if (doubleValue > 0.0d) {
                    valid = true;
                }
                return valid;
            }
            case 7: {
                long longValue = (Long) obj;
                Expression expression = DivIndicator.R;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            // Cases 8 to 17 read a static of DivIndicatorTemplate and reuse the three rules seen
            // in cases 3 to 7. For example, kind 11 with 2.5 returns true under the positive rule,
            // but kind 12 with 2.5 returns false under the 0 to 1 rule.
            case 8: {
                double doubleValue = (Double) obj;
                Expression expression = DivIndicatorTemplate.Q;
                if (doubleValue > 0.0d) {
                    valid = true;
                }
                return valid;
            }
            case 9: {
                long longValue = (Long) obj;
                Expression expression = DivIndicatorTemplate.Q;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 10: {
                long longValue = (Long) obj;
                Expression expression = DivIndicatorTemplate.Q;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 11: {
                double doubleValue = (Double) obj;
                Expression expression = DivIndicatorTemplate.Q;
                if (doubleValue > 0.0d) {
                    valid = true;
                }
                return valid;
            }
            case 12: {
                double doubleValue = (Double) obj;
                Expression expression = DivIndicatorTemplate.Q;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 13: {
                double doubleValue = (Double) obj;
                Expression expression = DivIndicatorTemplate.Q;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 14: {
                long longValue = (Long) obj;
                Expression expression = DivIndicatorTemplate.Q;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 15: {
                long longValue = (Long) obj;
                Expression expression = DivIndicatorTemplate.Q;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 16: {
                double doubleValue = (Double) obj;
                Expression expression = DivIndicatorTemplate.Q;
                if (doubleValue > 0.0d) {
                    valid = true;
                }
                return valid;
            }
            case 17: {
                double doubleValue = (Double) obj;
                Expression expression = DivIndicatorTemplate.Q;
                if (doubleValue > 0.0d) {
                    valid = true;
                }
                return valid;
            }
            // Cases 18 to 25 read a static of DivInput and mix the 0 to 1 double rule with two
            // long rules that differ only at zero.
            case 18: {
                double doubleValue = (Double) obj;
                Expression expression = DivInput.b0;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 19: {
                long longValue = (Long) obj;
                Expression expression = DivInput.b0;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 20: {
                long longValue = (Long) obj;
                Expression expression = DivInput.b0;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            // Strictly positive long: 0L fails here, whereas the zero-or-more cases 19, 20, 22 and
            // 25 accept it, and 1L is the smallest passing value. Cases 23 and 24 use the same
            // strict test.
            case 21: {
                long longValue = (Long) obj;
                Expression expression = DivInput.b0;
                if (longValue > 0) {
                    valid = true;
                }
                return valid;
            }
            case 22: {
                long longValue = (Long) obj;
                Expression expression = DivInput.b0;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 23: {
                long longValue = (Long) obj;
                Expression expression = DivInput.b0;
                if (longValue > 0) {
                    valid = true;
                }
                return valid;
            }
            case 24: {
                long longValue = (Long) obj;
                Expression expression = DivInput.b0;
                if (longValue > 0) {
                    valid = true;
                }
                return valid;
            }
            case 25: {
                long longValue = (Long) obj;
                Expression expression = DivInput.b0;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            // From case 26 to the default, the static is read from DivInputTemplate. Case 26 keeps
            // the 0 to 1 double rule, and the cases after it test longs for zero or more.
            case 26: {
                double doubleValue = (Double) obj;
                Expression expression = DivInputTemplate.a0;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 27: {
                long longValue = (Long) obj;
                Expression expression = DivInputTemplate.a0;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 28: {
                long longValue = (Long) obj;
                Expression expression = DivInputTemplate.a0;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            // Handles kind 29 and any other int outside 0 to 28 with the long zero-or-more rule,
            // so kind 100 with 7L returns true and kind 100 with -7L returns false.
            default: {
                long longValue = (Long) obj;
                Expression expression = DivInputTemplate.a0;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
        }
    }
}

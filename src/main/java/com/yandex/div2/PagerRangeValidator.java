/*
 * Decides, in the overriding method c, whether a boxed number satisfies the rule chosen by kind.
 * Four rules appear: a double in the closed interval from 0 to 1, a double of zero or more, a
 * strictly positive double, and a long of zero or more. Each call depends only on kind, fixed at
 * construction, and on the argument. An argument of the wrong boxed type for its kind makes the
 * cast throw rather than return false, and a null argument throws on unboxing.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

public final class PagerRangeValidator implements ValueValidator {
    /**
     * Picks the case in c. Values 0 to 28 have explicit cases, and every other int uses the
     * default closed 0 to 1 double rule.
     */
    public final int kind;

    /**
     * Does no check on i, so kinds outside 0 to 28 are accepted here and mapped to the default
     * branch in c.
     */
    public PagerRangeValidator(int i) {
        this.kind = i;
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean c(Object obj) {
        // Set to true only by a passing comparison, so a NaN double, which fails every comparison,
        // returns false in every double case.
        boolean valid = false;
        // The unused locals read a static of the owning class, which makes sure that class is initialized.
        switch (this.kind) {
            // Cases 0 to 3 alternate two double rules: even kinds require 0 to 1 inclusive, and
            // odd kinds only require zero or more. Kind 0 with 1.5 returns false, while kind 1
            // with 1.5 returns true.
            case 0: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationSlide.g;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 1: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationSlide.g;
                if (doubleValue >= 0.0d) {
                    valid = true;
                }
                return valid;
            }
            case 2: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationSlide.g;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 3: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationSlide.g;
                if (doubleValue >= 0.0d) {
                    valid = true;
                }
                return valid;
            }
            // Cases 4 to 11 read a static of DivPageTransformationSlideTemplate and use the same
            // two rules in pairs. Cases 4, 5, 8 and 9 are bounded to 0 to 1, and cases 6, 7, 10
            // and 11 are bounded only at zero.
            case 4: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationSlideTemplate.f;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 5: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationSlideTemplate.f;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 6: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationSlideTemplate.f;
                if (doubleValue >= 0.0d) {
                    valid = true;
                }
                return valid;
            }
            case 7: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationSlideTemplate.f;
                if (doubleValue >= 0.0d) {
                    valid = true;
                }
                return valid;
            }
            case 8: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationSlideTemplate.f;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 9: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationSlideTemplate.f;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 10: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationSlideTemplate.f;
                if (doubleValue >= 0.0d) {
                    valid = true;
                }
                return valid;
            }
            case 11: {
                double doubleValue = (Double) obj;
                Expression expression = DivPageTransformationSlideTemplate.f;
                if (doubleValue >= 0.0d) {
                    valid = true;
                }
                return valid;
            }
            // Cases 12 to 23 read a static of DivPager or DivPagerTemplate. Cases 12, 16 and 17
            // bound a double to 0 to 1, and all the others test a long for zero or more.
            case 12: {
                double doubleValue = (Double) obj;
                Expression expression = DivPager.P;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            // Long zero-or-more rule: 0L and 3L pass, -1L fails, and Long.MAX_VALUE also passes
            // because no upper limit is tested.
            case 13: {
                long longValue = (Long) obj;
                Expression expression = DivPager.P;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 14: {
                long longValue = (Long) obj;
                Expression expression = DivPager.P;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 15: {
                long longValue = (Long) obj;
                Expression expression = DivPager.P;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 16: {
                double doubleValue = (Double) obj;
                Expression expression = DivPagerTemplate.N;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 17: {
                double doubleValue = (Double) obj;
                Expression expression = DivPagerTemplate.N;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            case 18: {
                long longValue = (Long) obj;
                Expression expression = DivPagerTemplate.N;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 19: {
                long longValue = (Long) obj;
                Expression expression = DivPagerTemplate.N;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 20: {
                long longValue = (Long) obj;
                Expression expression = DivPagerTemplate.N;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 21: {
                long longValue = (Long) obj;
                Expression expression = DivPagerTemplate.N;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 22: {
                long longValue = (Long) obj;
                Expression expression = DivPagerTemplate.N;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            case 23: {
                long longValue = (Long) obj;
                Expression expression = DivPagerTemplate.N;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            // Strictly positive double, shared with cases 25 and 26: 0.0 fails, 0.01 passes, and
            // positive infinity passes because it compares greater than zero. These three cases
            // read a static whose type is this class.
            case 24: {
                double doubleValue = (Double) obj;
                PagerRangeValidator pagerRangeValidator = DivPercentageSize.c;
                if (doubleValue > 0.0d) {
                    valid = true;
                }
                return valid;
            }
            case 25: {
                double doubleValue = (Double) obj;
                PagerRangeValidator pagerRangeValidator = DivPercentageSizeTemplate.b;
                if (doubleValue > 0.0d) {
                    valid = true;
                }
                return valid;
            }
            case 26: {
                double doubleValue = (Double) obj;
                PagerRangeValidator pagerRangeValidator = DivPercentageSizeTemplate.b;
                if (doubleValue > 0.0d) {
                    valid = true;
                }
                return valid;
            }
            // Cases 27 through the default read a static of DivScaleTransition. Only case 27
            // expects a Long, so passing a Double with kind 27 throws ClassCastException.
            case 27: {
                long longValue = (Long) obj;
                Expression expression = DivScaleTransition.h;
                if (longValue >= 0) {
                    valid = true;
                }
                return valid;
            }
            // Closed 0 to 1 double rule, shared with the default: 0.0 and 1.0 pass, and 1.2 fails.
            case 28: {
                double doubleValue = (Double) obj;
                Expression expression = DivScaleTransition.h;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
            // Covers kind 29 and every other value outside 0 to 28 with the closed 0 to 1 double
            // rule, so kind -1 with 0.25 returns true and kind -1 with 2.0 returns false.
            default: {
                double doubleValue = (Double) obj;
                Expression expression = DivScaleTransition.h;
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            }
        }
    }
}

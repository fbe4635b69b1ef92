/*
 * Holds one of several numeric range checks behind a single ValueValidator, and the integer given
 * to the constructor picks the check for the life of the instance. isValid unboxes its argument as
 * a long or a double, according to that code. It returns whether the value falls in the allowed
 * range: strictly positive, non-negative, or between 0.0 and 1.0 inclusive. Instances share no
 * state and never change after construction, so one instance can be reused for any number of
 * checks.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

/**
 * Instances differ only by b, so two instances built with the same code accept exactly the same
 * values.
 */
public final class p implements ValueValidator {
    // selects which check this instance performs
    public final int b;

    /**
     * n is stored without a range check. A code outside 0..0x1C is not an error; isValid handles
     * it in its default branch.
     */
    public p(int n) {
        this.b = n;
    }

    @Override
    public final boolean isValid(final Object o) {
        switch (this.b) {
            // The default branch serves every code above 0x1C and every negative code. Zero fails
            // here, as it does in 0x18, 0xC and 0xB, while all other long cases accept it.
            default: {
                final long longValue = (long)o;
                final Expression expression = DivTextTemplate.RangeTemplate.s;
                return longValue > 0L;
            }
            // Codes 0x19 through 0x1C share one rule, non-negative: 0 passes and -1 fails.
            case 0x1C: {
                final long longValue = (long)o;
                final Expression expression = DivTextTemplate.RangeTemplate.s;
                return longValue >= 0L;
            }
            case 0x1B: {
                final long longValue = (long)o;
                final Expression expression = DivTextTemplate.RangeTemplate.s;
                return longValue >= 0L;
            }
            case 0x1A: {
                final long longValue = (long)o;
                final Expression expression = DivTextTemplate.RangeTemplate.s;
                return longValue >= 0L;
            }
            case 0x19: {
                final long longValue = (long)o;
                final Expression expression = DivTextTemplate.RangeTemplate.s;
                return longValue >= 0L;
            }
            // Strictly positive: 1 passes, while 0 and -5 fail.
            case 0x18: {
                final long longValue = (long)o;
                final Expression expression = DivTextTemplate.RangeTemplate.s;
                return longValue > 0L;
            }
            case 0x17: {
                final long longValue = (long)o;
                final DivFixedSize fixedSize = DivTextTemplate.ImageTemplate.i;
                return longValue >= 0L;
            }
            case 0x16: {
                final long longValue = (long)o;
                final DivFixedSize fixedSize = DivTextTemplate.ImageTemplate.i;
                return longValue >= 0L;
            }
            // Inclusive unit interval on a double: 0.0, 0.5 and 1.0 pass, while 1.0001 and -0.1
            // fail. NaN fails both comparisons and so is rejected.
            case 0x15: {
                final double doubleValue = (double)o;
                final DivAnimation animation = DivTextTemplate.h0;
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            // Codes 0xD through 0x14 all accept zero and positive values.
            case 0x14: {
                final long longValue = (long)o;
                final DivAnimation animation = DivTextTemplate.h0;
                return longValue >= 0L;
            }
            case 0x13: {
                final long longValue = (long)o;
                final DivAnimation animation = DivTextTemplate.h0;
                return longValue >= 0L;
            }
            case 0x12: {
                final long longValue = (long)o;
                final DivAnimation animation = DivTextTemplate.h0;
                return longValue >= 0L;
            }
            case 0x11: {
                final long longValue = (long)o;
                final DivAnimation animation = DivTextTemplate.h0;
                return longValue >= 0L;
            }
            case 0x10: {
                final long longValue = (long)o;
                final DivAnimation animation = DivTextTemplate.h0;
                return longValue >= 0L;
            }
            case 0xF: {
                final long longValue = (long)o;
                final DivAnimation animation = DivTextTemplate.h0;
                return longValue >= 0L;
            }
            case 0xE: {
                final long longValue = (long)o;
                final DivAnimation animation = DivTextTemplate.h0;
                return longValue >= 0L;
            }
            case 0xD: {
                final long longValue = (long)o;
                final DivAnimation animation = DivTextTemplate.h0;
                return longValue >= 0L;
            }
            // 0xC and 0xB reject zero, so a value of 0 that passes under 0xD fails here.
            case 0xC: {
                final long longValue = (long)o;
                final DivAnimation animation = DivTextTemplate.h0;
                return longValue > 0L;
            }
            case 0xB: {
                final long longValue = (long)o;
                final DivAnimation animation = DivTextTemplate.h0;
                return longValue > 0L;
            }
            case 0xA: {
                final long longValue = (long)o;
                final DivAnimation animation = DivTextTemplate.h0;
                return longValue >= 0L;
            }
            case 0x9: {
                final long longValue = (long)o;
                final DivAnimation animation = DivTextTemplate.h0;
                return longValue >= 0L;
            }
            case 0x8: {
                final long longValue = (long)o;
                final DivAnimation animation = DivTextTemplate.h0;
                return longValue >= 0L;
            }
            case 0x7: {
                final long longValue = (long)o;
                final DivAnimation animation = DivTextTemplate.h0;
                return longValue >= 0L;
            }
            // Same unit-interval rule as 0x15, again expecting a Double argument.
            case 0x6: {
                final double doubleValue = (double)o;
                final DivAnimation animation = DivTextTemplate.h0;
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            // The remaining codes, 0x5 down to 0x0, are all non-negative checks on a long.
            case 0x5: {
                final long longValue = (long)o;
                final p validator = DivTextRangeBorderTemplate.c;
                return longValue >= 0L;
            }
            case 0x4: {
                final long longValue = (long)o;
                final p validator = DivTextRangeBorderTemplate.c;
                return longValue >= 0L;
            }
            case 0x3: {
                final long longValue = (long)o;
                final p validator = DivTextRangeBorder.d;
                return longValue >= 0L;
            }
            case 0x2: {
                final long longValue = (long)o;
                final Expression expression = DivText.Range.t;
                return longValue >= 0L;
            }
            case 0x1: {
                final long longValue = (long)o;
                final Expression expression = DivText.Range.t;
                return longValue >= 0L;
            }
            case 0x0: {
                final long longValue = (long)o;
                final Expression expression = DivText.Range.t;
                return longValue >= 0L;
            }
        }
    }
}

/*
 * Packs a further set of numeric validators into one ValueValidator, and the constructor's integer
 * fixes which rule isValid applies. Long rules come in two forms: a sign-bit test, which passes
 * zero and positive values, and a strict greater-than-zero test. Double rules require a value
 * between 0.0 and 1.0 inclusive. isValid reads only the final code field and its argument, so
 * instances hold no mutable state.
 */
package com.yandex.div2;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

/**
 * Codes 0 to 28 are listed explicitly. Anything else, including negative codes, reaches the
 * default branch, which uses the sign-bit test.
 */
public final class q_2 implements ValueValidator {
    // selects which check this instance performs
    public final int b;

    /**
     * n is stored unchecked, and an unknown code simply selects the default rule.
     */
    public q_2(int n) {
        this.b = n;
    }

    @Override
    public final boolean isValid(final Object o) {
        switch (this.b) {
            default: {
                final long longValue = (long)o;
                final Expression expression = DivVideoTemplate.T;
                // Masking with Long.MIN_VALUE keeps only bit 63, the sign bit, so the result is
                // zero exactly when the value is non-negative. For 0 and 42 the mask gives 0 and
                // the check passes; for -1 it gives Long.MIN_VALUE and the check fails.
                return (longValue & Long.MIN_VALUE) == 0x0L;
            }
            // Codes 26 to 28 repeat the default sign-bit rule.
            case 28: {
                final long longValue2 = (long)o;
                final Expression expression = DivVideoTemplate.T;
                return (longValue2 & Long.MIN_VALUE) == 0x0L;
            }
            case 27: {
                final long longValue = (long)o;
                final Expression expression = DivVideoTemplate.T;
                return (longValue & Long.MIN_VALUE) == 0x0L;
            }
            case 26: {
                final long longValue = (long)o;
                final Expression expression = DivVideoTemplate.T;
                return (longValue & Long.MIN_VALUE) == 0x0L;
            }
            // Inclusive unit range on a double: 0.0, 0.25 and 1.0 pass, while 1.5 and -0.01 fail.
            // NaN fails both comparisons and is rejected.
            case 25: {
                final double doubleValue = (double)o;
                final Expression expression = DivVideoTemplate.T;
                return doubleValue >= 0.0 && doubleValue <= 1.0;
            }
            case 24: {
                final double doubleValue2 = (double)o;
                final Expression expression = DivVideoTemplate.T;
                return doubleValue2 >= 0.0 && doubleValue2 <= 1.0;
            }
            // Codes 18 to 23 require a strictly positive long, so unlike the sign-bit rule they
            // reject 0.
            case 23: {
                final long longValue5 = (long)o;
                final q_2 validator = DivVideoSourceTemplate.ResolutionTemplate.c;
                return longValue5 > 0L;
            }
            case 22: {
                final long longValue6 = (long)o;
                final q_2 validator = DivVideoSourceTemplate.ResolutionTemplate.c;
                return longValue6 > 0L;
            }
            case 21: {
                final long longValue7 = (long)o;
                final q_2 validator = DivVideoSourceTemplate.ResolutionTemplate.c;
                return longValue7 > 0L;
            }
            case 20: {
                final long longValue8 = (long)o;
                final q_2 validator = DivVideoSourceTemplate.ResolutionTemplate.c;
                return longValue8 > 0L;
            }
            case 19: {
                final long longValue9 = (long)o;
                final q_2 validator = DivVideoSource.Resolution.d;
                return longValue9 > 0L;
            }
            case 18: {
                final long longValue10 = (long)o;
                final q_2 validator = DivVideoSource.Resolution.d;
                return longValue10 > 0L;
            }
            // Codes 16 and 17 use the sign-bit rule, and 15 below returns to the unit-range double
            // check.
            case 17: {
                final long longValue11 = (long)o;
                final Expression expression = DivVideo.U;
                return (longValue11 & Long.MIN_VALUE) == 0x0L;
            }
            case 16: {
                final long longValue12 = (long)o;
                final Expression expression = DivVideo.U;
                return (longValue12 & Long.MIN_VALUE) == 0x0L;
            }
            case 15: {
                final double doubleValue3 = (double)o;
                final Expression expression = DivVideo.U;
                return doubleValue3 >= 0.0 && doubleValue3 <= 1.0;
            }
            // Codes 12 to 14 accept any value whose sign bit is clear, zero included.
            case 14: {
                final long longValue13 = (long)o;
                final Expression expression = DivTooltipTemplate.h;
                return (longValue13 & Long.MIN_VALUE) == 0x0L;
            }
            case 13: {
                final long longValue14 = (long)o;
                final Expression expression = DivTooltipTemplate.h;
                return (longValue14 & Long.MIN_VALUE) == 0x0L;
            }
            case 12: {
                final long longValue15 = (long)o;
                final Expression expression = DivTooltip.i;
                return (longValue15 & Long.MIN_VALUE) == 0x0L;
            }
            // From 11 down to 0 the two long rules alternate in small groups. Codes 11, 10, 7, 3
            // and 2 demand a value above zero, while 9, 8, 6, 5, 4, 1 and 0 also admit zero.
            case 11: {
                final long longValue16 = (long)o;
                final Expression expression = DivTimerTemplate.g;
                return longValue16 > 0L;
            }
            case 10: {
                final long longValue17 = (long)o;
                final Expression expression = DivTimerTemplate.g;
                return longValue17 > 0L;
            }
            case 9: {
                final long longValue18 = (long)o;
                final Expression expression = DivTimerTemplate.g;
                return (longValue18 & Long.MIN_VALUE) == 0x0L;
            }
            case 8: {
                final long longValue19 = (long)o;
                final Expression expression = DivTimerTemplate.g;
                return (longValue19 & Long.MIN_VALUE) == 0x0L;
            }
            // A single positive-only case between two sign-bit groups: 1 passes and 0 fails.
            case 7: {
                final long longValue20 = (long)o;
                final Expression expression = DivTimer.g;
                return longValue20 > 0L;
            }
            case 6: {
                final long longValue21 = (long)o;
                final Expression expression = DivTimer.g;
                return (longValue21 & Long.MIN_VALUE) == 0x0L;
            }
            case 5: {
                final long longValue22 = (long)o;
                final Expression expression = DivTextTemplate.RangeTemplate.s;
                return (longValue22 & Long.MIN_VALUE) == 0x0L;
            }
            case 4: {
                final long longValue23 = (long)o;
                final Expression expression = DivTextTemplate.RangeTemplate.s;
                return (longValue23 & Long.MIN_VALUE) == 0x0L;
            }
            // Codes 3 and 2 reject zero, while 1 and 0 below accept it.
            case 3: {
                final long longValue24 = (long)o;
                final Expression expression = DivTextTemplate.RangeTemplate.s;
                return longValue24 > 0L;
            }
            case 2: {
                final long longValue25 = (long)o;
                final Expression expression = DivTextTemplate.RangeTemplate.s;
                return longValue25 > 0L;
            }
            case 1: {
                final long longValue26 = (long)o;
                final Expression expression = DivTextTemplate.RangeTemplate.s;
                return (longValue26 & Long.MIN_VALUE) == 0x0L;
            }
            case 0: {
                final long longValue27 = (long)o;
                final Expression expression = DivTextTemplate.RangeTemplate.s;
                return (longValue27 & Long.MIN_VALUE) == 0x0L;
            }
        }
    }
}

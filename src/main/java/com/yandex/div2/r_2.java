/*
 * Implements several unrelated callback interfaces in one class, and the integer code given to the
 * constructor decides which branch each switching method takes. Most methods switch on that code
 * independently, and any code a method does not match falls to that method's default branch. The
 * validator branch checks numeric ranges on a Long. The other methods forward their arguments to
 * static helpers and return the helper's result directly.
 */
package com.yandex.div2;

import android.app.Activity;
import android.app.ActivityManager;
import android.telephony.SubscriptionManager;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.yandex.div.internal.parser.ParsingEnvironmentImpl;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.TemplateParsingEnvironment;
import com.yandex.div.json.expressions.Expression;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.B2;
import io.appmetrica.analytics.impl.em;
import io.appmetrica.analytics.impl.g2;
import io.appmetrica.analytics.impl.l6;
import io.appmetrica.analytics.impl.pk;
import io.appmetrica.analytics.impl.sn;
import io.appmetrica.analytics.impl.tn;
import io.appmetrica.analytics.impl.vn;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Codes 12, 13, 16, 18, 19 and 20 are matched outside the validator, and codes 0 to 10 inside it.
 */
public final class r_2 implements ValueValidator, FunctionWithThrowable, l6, vn, ComponentFactory, TemplateParsingEnvironment.TemplateFactory {
    // selects which behaviour this instance provides
    public final int b;

    @Override
    public JSONObject a(JSONObject first, JSONObject second) {
        switch (b) {
            case 16:
                return sn.a(first, second);
            default:
                return tn.a(first, second);
        }
    }

    @Override
    public boolean a(Throwable th) {
        return g2.a(th);
    }

    public r_2(int i) {
        b = i;
    }

    @Override
    public Object apply(Object obj) {
        switch (b) {
            case 13:
                return em.b((Activity) obj);
            case 12:
                return B2.b((ActivityManager) obj);
            default:
                return pk.b((SubscriptionManager) obj);
        }
    }

    /**
     * Builds a DivTemplate from the JSON through the companion's a method, passing true as its
     * second argument. The code field is not consulted.
     */
    public DivTemplate b(ParsingEnvironmentImpl parsingEnvironment, JSONObject jSONObject) {
        Function2 templateCreator = DivTemplate.a;
        return DivTemplate.Companion.a(parsingEnvironment, true, jSONObject);
    }

    @Override
    public boolean isValid(Object obj) {
        int i = b;
        Long value = (Long) obj;
        switch (i) {
            case 0: {
                Expression expression = DivVisibilityAction.l;
                return value.longValue() >= 0;
            }
            case 1: {
                Expression expression = DivVisibilityAction.l;
                return value.longValue() >= 0;
            }
            case 2: {
                Expression expression = DivVisibilityAction.l;
                // Codes 2, 7 and 8 allow 1 to 100 inclusive: 100 passes, while 0 and 101 fail.
                return value.longValue() > 0 && value.longValue() <= 100;
            }
            case 3: {
                Expression expression = DivVisibilityActionTemplate.k;
                return value.longValue() >= 0;
            }
            case 4: {
                Expression expression = DivVisibilityActionTemplate.k;
                return value.longValue() >= 0;
            }
            case 5: {
                Expression expression = DivVisibilityActionTemplate.k;
                return value.longValue() >= 0;
            }
            case 6: {
                Expression expression = DivVisibilityActionTemplate.k;
                return value.longValue() >= 0;
            }
            case 7: {
                Expression expression = DivVisibilityActionTemplate.k;
                return value.longValue() > 0 && value.longValue() <= 100;
            }
            case 8: {
                Expression expression = DivVisibilityActionTemplate.k;
                return value.longValue() > 0 && value.longValue() <= 100;
            }
            // Codes 9 and 10 and the default all require a non-negative value. The default also
            // covers codes 11 and above and negative codes, so an instance built for another
            // interface still validates this way.
            case 9: {
                Expression expression = DivWrapContentSize.ConstraintSize.d;
                return value.longValue() >= 0;
            }
            case 10: {
                Expression expression = DivWrapContentSizeTemplate.ConstraintSizeTemplate.c;
                return value.longValue() >= 0;
            }
            default: {
                Expression expression = DivWrapContentSizeTemplate.ConstraintSizeTemplate.c;
                return value.longValue() >= 0;
            }
        }
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        switch (b) {
            case 18:
                return AbtRegistrar.a(componentContainer);
            case 19:
                return TransportRegistrar.c(componentContainer);
            case 20:
                return TransportRegistrar.b(componentContainer);
            default:
                return TransportRegistrar.a(componentContainer);
        }
    }
}

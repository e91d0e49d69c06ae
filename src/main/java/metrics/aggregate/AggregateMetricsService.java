/*
 * Fans metrics out to a list of event trackers. initialize and start pass the Context, in list
 * order, only to trackers that also implement EventLifecycle. track launches a coroutine in the
 * given scope that offers the event to each tracker. Only events that implement AnalyticsListener
 * have any effect, and the event decides how it reports to each tracker.
 */
package metrics.aggregate;

import android.content.Context;

import app.analytics.AnalyticsListener;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import events.MetricsEvent;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

import plugins.EventLifecycle;
import analytics.events.EventTracker;

import kotlin.ResultKt;

import ji.DebugMetadata;
import ji.SuspendLambda;

public final class AggregateMetricsService implements MetricsPlugin {
    /**
     * Stored as passed in, not copied; lifecycle calls and tracking coroutines all iterate this
     * list.
     */
    public final List<EventTracker> plugins;
    /**
     * Every track call launches into this scope, so its context decides which thread the trackers
     * run on.
     */
    public final CoroutineScope scope;

    @DebugMetadata(c = "com.allevan.core.metrics.service.ConcreteAggregateMetricsService$track$1", f = "AggregateMetricsService.kt", l = {}, m = "invokeSuspend")
    static final class TrackLambda extends SuspendLambda implements Function2 {
        final MetricsEvent $metrics;
        final AggregateMetricsService this$0;

        TrackLambda(MetricsEvent metricsEvent, AggregateMetricsService aggregateMetricsService, Continuation<? super TrackLambda> continuation) {
            super(2, (Continuation) continuation);
            this.$metrics = metricsEvent;
            this.this$0 = aggregateMetricsService;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // Rethrows if resumed with a failure; the body has no suspension points, so it runs to
            // completion in one pass.
            ResultKt.throwOnFailure(result);
            Iterable iterable = this.this$0.plugins;
            MetricsEvent metricsEvent = this.$metrics;
            Iterator it = iterable.iterator();
            // An event that is not an AnalyticsListener still walks the whole list but reaches no
            // tracker.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                EventTracker metricsPlugin = (EventTracker) it.next();
                // Events that know how to report themselves are handed every tracker.
                if (metricsEvent instanceof AnalyticsListener) {
                    ((AnalyticsListener) metricsEvent).trackEvent(metricsPlugin);
                }
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // Builds a fresh lambda bound to the same event and service, then runs it directly
            // with Unit as the resumed value.
            return ((TrackLambda) (Continuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new TrackLambda(this.$metrics, this.this$0, (Continuation) continuation);
        }
    }

    public AggregateMetricsService(List<? extends EventTracker> list, CoroutineScope coroutineScope) {
        this.plugins = (List<EventTracker>) list;
        this.scope = coroutineScope;
    }

    @Override
    public void initialize(Context context) {
        // Trackers without EventLifecycle are skipped; if the list is empty or none match, nothing
        // is called.
        Iterator it = CollectionsKt.filterIsInstance(this.plugins, EventLifecycle.class).iterator();
        while (it.hasNext()) {
            ((EventLifecycle) it.next()).initialize(context);
        }
    }

    @Override
    public void start(Context context) {
        Iterator it = CollectionsKt.filterIsInstance(this.plugins, EventLifecycle.class).iterator();
        while (it.hasNext()) {
            ((EventLifecycle) it.next()).start(context);
        }
    }

    @Override
    public void track(MetricsEvent metricsEvent) {
        Intrinsics.checkNotNullParameter(metricsEvent, "metrics");
        // Returns at once and the event is delivered later on the scope, so an exception thrown by
        // a tracker goes to that scope, not to the caller.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackLambda(metricsEvent, this, null));
    }
}

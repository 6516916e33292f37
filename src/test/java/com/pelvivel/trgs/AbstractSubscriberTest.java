/*
 * Checks AbstractSubscriber's contract through a pass-through subclass, a recording downstream and
 * a fake upstream. A second subscription is cancelled and reported, fusion requests reach
 * upstream, and terminal events arrive once. A late error goes to UndeliverableErrors.
 */
package com.pelvivel.trgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class AbstractSubscriberTest {

    private final List<Object> events = new ArrayList<>();
    private final List<Throwable> reported = new ArrayList<>();

    /**
     * Forwards values and delegates fusion and polling upstream, so only the base class's
     * behaviour is under test.
     */
    static class Pass extends AbstractSubscriber<Integer, Integer> {
        Pass(Observer<? super Integer> downstream) {
            super(downstream);
        }

        @Override public void onNext(Integer t) { downstream.onNext(t); }
        @Override public int requestFusion(int mode) { return requestUpstream(mode); }
        @Override public Integer poll() { return upstream.poll(); }
    }

    /**
     * Counts cancels and records the last fusion mode asked; asked starts at -1 so that an
     * upstream never asked is visible.
     */
    static class Source implements FusedQueue<Integer> {
        int cancelled;
        int asked = -1;
        @Override public void cancel() { cancelled++; }
        @Override public int requestFusion(int mode) { asked = mode; return mode; }
        @Override public boolean offer(Integer value) { return false; }
        @Override public Integer poll() { return null; }
        @Override public boolean isEmpty() { return false; }
        @Override public void clear() { }
    }

    private final Observer<Integer> downstream = new Observer<Integer>() {
        @Override public void onSubscribe(Disposable d) { events.add(d); }
        @Override public void onNext(Integer t) { events.add(t); }
        @Override public void onError(Throwable e) { events.add(e); }
        @Override public void onComplete() { events.add("complete"); }
    };

    @After
    public void resetReporter() {
        // The handler is global, so it is reset to keep one test's capture from leaking into
        // others.
        UndeliverableErrors.setHandler(null);
    }

    @Test
    public void acceptsOneSubscriptionDeliversTerminalOnceAndFusesWithUpstream() {
        UndeliverableErrors.setHandler((thread, e) -> reported.add(e));
        Pass pass = new Pass(downstream);
        Source first = new Source();
        Source second = new Source();
        pass.onSubscribe(first);
        // The second onSubscribe is rejected: that source is cancelled, the first is kept, and an
        // IllegalStateException is reported.
        pass.onSubscribe(second);
        assertEquals(1, second.cancelled);
        assertEquals(0, first.cancelled);
        assertTrue(reported.get(0) instanceof IllegalStateException);

        // The combined mode 4|2 is answered 0 and never reaches upstream. Plain 2 is forwarded,
        // and its answer is kept in lastResult.
        assertEquals(0, pass.requestFusion(4 | 2));
        assertEquals(-1, first.asked);
        assertEquals(2, pass.requestFusion(2));
        assertEquals(2, first.asked);
        assertEquals(2, pass.lastResult);

        pass.onNext(1);
        pass.onComplete();
        // After the first onComplete, the second is dropped and the late error is reported rather
        // than delivered, leaving three events.
        pass.onComplete();
        RuntimeException late = new RuntimeException("late");
        pass.onError(late);
        assertEquals(3, events.size());
        // onSubscribe passes the subscriber itself downstream as the Disposable.
        assertEquals(pass, events.get(0));
        assertEquals(1, events.get(1));
        assertEquals("complete", events.get(2));
        assertEquals(late, reported.get(1));
    }
}

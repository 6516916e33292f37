/*
 * Base for a stage between an upstream source and a downstream Observer: it receives T and
 * presents itself downstream as a FusedQueue of R. onSubscribe stores the upstream Disposable and
 * keeps it as a FusedQueue when it is one. If onStart allows, it then hands itself to the
 * downstream and calls onDone. The done flag makes terminal events one-shot: a second onError goes
 * to UndeliverableErrors and a second onComplete is dropped. isEmpty and clear go straight to the
 * fused upstream, and offer always throws.
 */
package com.pelvivel.trgs;

public abstract class AbstractSubscriber<T, R> implements Observer<T>, FusedQueue<R> {

    //下游观察者
    protected final Observer<? super R> downstream;
    protected Disposable subscription;
    //实现了FusedQueue的上游
    protected FusedQueue<T> upstream;

    protected boolean done;
    protected int lastResult;

    public AbstractSubscriber(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSubscribe(Disposable d) {
        // validate decides whether d is accepted given the current subscription; fields are set
        // and the downstream is told only when it passes.
        if (DisposableHelper.validate(this.subscription, d)) {
            this.subscription = d;
            if (d instanceof FusedQueue) {
                upstream = (FusedQueue<T>)d;
            }

            if (onStart()) {
                downstream.onSubscribe(this);

                // Runs after downstream.onSubscribe returns, so a subclass can act once the
                // downstream holds this stage.
                onDone();
            }
        }
    }

    /**
     * 返回true时才会通知下游观察者订阅完成
     * @return
     */
    protected boolean onStart()
    {
        return true;
    }

    protected void onDone()
    {

    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            UndeliverableErrors.report(t);
            return;
        }
        done = true;

        downstream.onError(t);
    }

    /**
     * Fatal errors are rethrown by throwIfFatal first. Otherwise the upstream is cancelled before
     * e goes through onError, so the done guard still applies. Needs onSubscribe to have set
     * subscription.
     */
    protected final void failAndCancel(Throwable e) {
        Exceptions.throwIfFatal(e);
        subscription.cancel();
        onError(e);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;

        downstream.onComplete();
    }

    /**
     * If flag 4 of the mode is set or there is no fused upstream, fusion is not requested and 0 is
     * returned. lastResult keeps the last non-zero mode granted.
     */
    protected final int requestUpstream(int mode) {
        FusedQueue<T> s = upstream;
        // Example: mode 3 has flag 4 clear and is passed on; mode 6 has it set, so 0 is returned
        // without asking the upstream.
        if (s != null && (mode & 4) == 0) {
            int m = s.requestFusion(mode);
            if (m != 0) {
                lastResult = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public void cancel()
    {
        subscription.cancel();
    }

    @Override
    public boolean isEmpty()
    {
        // Needs a fused upstream; upstream stays null when the Disposable given to onSubscribe was
        // not a FusedQueue.
        return upstream.isEmpty();
    }

    @Override
    public void clear()
    {
        upstream.clear();
    }

    @Override
    public final boolean offer(R value)
    {
        throw new UnsupportedOperationException("Should not be called!");
    }
}

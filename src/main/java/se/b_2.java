/*
 * Wraps an h_2 p so that calls to p.c, p.a and p.onError happen one at a time and nothing follows
 * a terminal call, even when c, a and onError come from several threads. Flag r marks that some
 * thread is delivering; callers that find it set leave their item, d_2.COMPLETE or a d_2.b_2
 * holding the error in queue s instead of calling p. After its own p.c, the delivering thread
 * drains s under the lock until it is empty and then clears r. t turns true once a terminal call
 * is accepted and makes later calls return early.
 */
package se;

import app.net.h_2;

import ie.c_2;

import qe.d_2;

public final class b_2<T> implements h_2<T>, ge.b_2 {
    public ge.b_2 q;
    /**
     * True while a thread is delivering to p; read and written only under this object's lock.
     */
    public boolean r;
    public qe.a_2<Object> s;
    /**
     * Volatile so the unlocked early checks see termination; each is repeated inside the lock
     * before acting.
     */
    public volatile boolean t;
    public final h_2<? super T> p;

    public b_2(h_2<? super T> p) {
        this.p = p;
    }

    @Override
    public final void a() {
        if (t) {
            return;
        }
        synchronized (this) {
            if (t) {
                return;
            }
            if (r) {
                qe.a_2<Object> queue = this.s;
                if (queue == null) {
                    queue = new qe.a_2<>();
                    this.s = queue;
                }
                queue.a(d_2.COMPLETE);
                return;
            }
            t = true;
            r = true;
        }
        p.a();
    }

    @Override
    public final void c(T o) {
        if (t) {
            return;
        }
        // A null item leads to q.d() and an error instead of delivery; q must already have been
        // set through e, or this throws NullPointerException.
        if (o == null) {
            q.d();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (t) {
                return;
            }
            if (r) {
                qe.a_2<Object> queue = this.s;
                if (queue == null) {
                    queue = new qe.a_2<>();
                    this.s = queue;
                }
                queue.a(o);
                return;
            }
            r = true;
        }
        this.p.c(o);
        // Drain whatever other threads queued while this one was emitting.
        int finished;
        do {
            qe.a_2 queue;
            synchronized (this) {
                queue = this.s;
                finished = 0;
                if (queue == null) {
                    r = false;
                    return;
                }
                // Taking the queue and clearing s under the lock means items added during this
                // pass land in a new queue that the next pass picks up.
                this.s = null;
            }
            h_2<? super T> downstream = this.p;
            Object[] array = queue.a;
            outer: while (array != null) {
                int index = 0;
                while (true) {
                    // Each chunk holds up to four items in slots 0 to 3, and a null slot ends that
                    // chunk early.
                    if (index < 4) {
                        Object item = array[index];
                        if (item != null) {
                            int terminal;
                            if (item == d_2.COMPLETE) {
                                downstream.a();
                                terminal = 1;
                            } else if (!(item instanceof d_2.b_2)) {
                                if (item instanceof d_2.a_2) {
                                    d_2.a_2 notification = (d_2.a_2) item;
                                    downstream.e(null);
                                } else {
                                    downstream.c((T) item);
                                }
                                terminal = 0;
                            } else {
                                downstream.onError(((d_2.b_2) item).p);
                                terminal = 1;
                            }
                            // After a terminal item the drain returns without clearing r, so later
                            // c and a calls only queue and never reach p.
                            if (terminal != 0) {
                                finished = 1;
                                break;
                            }
                            index++;
                            continue;
                        }
                    }
                    // The last slot links to the next chunk of the queue.
                    array = (Object[]) array[4];
                    continue outer;
                }
                break;
            }
        } while (finished == 0);
    }

    @Override
    public final void d() {
        q.d();
    }

    @Override
    public final void e(ge.b_2 q) {
        // c_2.i decides whether q is accepted; only then is it stored and this wrapper passed to
        // p.e.
        if (c_2.i(this.q, q)) {
            this.q = q;
            p.e(this);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // An error arriving after termination goes to te.a_2.b and never reaches p.
        if (this.t) {
            te.a_2.b(e);
            return;
        }
        int alreadyDone;
        synchronized (this) {
            boolean terminated = this.t;
            alreadyDone = 0;
            if (terminated) {
                alreadyDone = 1;
            } else {
                // While another thread is delivering, the error is left in the queue for that
                // thread's drain, and t is set at once so any later call is dropped.
                if (r) {
                    this.t = true;
                    qe.a_2 queue = this.s;
                    if (queue == null) {
                        queue = new qe.a_2<>();
                        this.s = queue;
                    }
                    d_2.b_2 error = new d_2.b_2(e);
                    queue.a[0] = error;
                    return;
                }
                this.t = true;
                r = true;
            }
        }
        if (alreadyDone != 0) {
            te.a_2.b(e);
            return;
        }
        p.onError(e);
    }
}

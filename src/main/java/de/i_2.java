/*
 * Abstract base whose subclasses supply workers through a. b and c run a runnable once with zero
 * delay on a fresh worker, wrapped in a_2 so that worker is disposed when the run ends. Times from
 * b_2.a use the wall clock unless the system property read into field a is true.
 */
package de;

import java.util.concurrent.TimeUnit;

public abstract class i_2 {
	/**
	 * Read once at class load; true switches b_2.a to System.nanoTime.
	 */
	public static boolean a = Boolean.getBoolean("rx2.scheduler.use-nanotime");

	static {
		TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
	}

	public ge.b_2 b(Runnable runnable) {
		return c(runnable, TimeUnit.NANOSECONDS);
	}

	/**
	 * The delay is always 0, so the unit only reaches the worker's b unchanged.
	 */
	public ge.b_2 c(Runnable runnable, TimeUnit unit) {
		b_2 worker = a();
		a_2 task = new a_2(runnable, worker);
		worker.b(task, 0L, unit);
		return task;
	}

	public abstract b_2 a();

	public static final class a_2 implements ge.b_2, Runnable {
		/**
		 * Holds the running thread only during run, so d can tell whether it is called from inside
		 * the task.
		 */
		public Thread r;
		public final Runnable p;
		public final b_2 q;

		public a_2(Runnable p, b_2 q) {
			this.p = p;
			this.q = q;
		}

		@Override
		public final void d() {
			// Disposing from the running thread shuts an executor-backed worker down instead.
			if (this.r == Thread.currentThread()) {
				b_2 worker = this.q;
				if (worker instanceof pe.d_2) {
					pe.d_2 executorWorker = (pe.d_2) worker;
					// The q flag makes shutdown happen only once, however often d runs on that
					// thread.
					if (!executorWorker.q) {
						executorWorker.q = true;
						executorWorker.p.shutdown();
					}
					return;
				}
			}
			this.q.d();
		}

		@Override
		public final void run() {
			this.r = Thread.currentThread();
			try {
				this.p.run();
			} finally {
				// The finally disposes even when p.run throws; the exception still propagates
				// afterwards.
				d();
				this.r = null;
			}
		}
	}

	public abstract static class b_2 implements ge.b_2 {
		public static long a(TimeUnit unit) {
			// Converts the current time to the asked unit, e.g. 5,000 ms wall time in SECONDS
			// gives 5.
			return !i_2.a ? unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS)
					: unit.convert(System.nanoTime(), TimeUnit.NANOSECONDS);
		}

		public void c(Runnable runnable) {
			b(runnable, 0L, TimeUnit.NANOSECONDS);
		}

		public abstract ge.b_2 b(Runnable runnable, long delay, TimeUnit unit);
	}
}
